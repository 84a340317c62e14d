/*
 * Seeds the iraqnews table from three parallel resource arrays (icons, titles, URLs), lists the
 * active rows in the navigation drawer and opens the first one in a NewsPageFragment. That
 * fragment reads its view, web view, container and URL from public static fields, so openNews sets
 * them before committing. Drawer rows map to ids through positionMap, which NewsItemClickListener
 * uses with newsById to open a clicked source.
 */
package com.obrato.news.asia.iraqnews;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obrato.news.asia.iraqnews.adapter.NavDrawerListAdapter;
import com.obrato.news.asia.iraqnews.model.NavDrawerItem;
import com.obrato.news.asia.iraqnews.model.NewsInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity {
	/**
	 * Inflated once by openNews on the start-up load and read by NewsPageFragment.onCreateView;
	 * while it is null the fragment finishes and restarts this activity.
	 */
	public static View newsView = null;

	/**
	 * Web view inside newsView, handed to every NewsPageFragment this activity creates.
	 */
	public static WebView webView = null;

	/**
	 * URL the next NewsPageFragment loads; openNews sets it before the fragment is committed.
	 */
	public static String currentUrl = null;

	public static HashMap drawableCache = new HashMap();

	public static ArrayList sharedNewsItems = new ArrayList();

	public static FrameLayout frameContainer;

	private DrawerLayout drawerLayout;

	private ListView drawerList;

	private ActionBarDrawerToggle drawerToggle;

	private String[] navTitles;

	private String[] newsUrls;

	private TypedArray navIcons;

	private ArrayList drawerItems;

	CharSequence defaultTitle;

	CharSequence currentTitle;

	/**
	 * True from onCreate until its first openNews call runs; it makes openNews inflate the shared
	 * view and chooses which drawer call follows.
	 */
	private boolean pendingFragmentLoad = false;

	int clickCount = 0;

	InterstitialAd interstitialAd;

	Fragment currentFragment = null;

	SQLiteDatabase database = null;

	private NavDrawerListAdapter newsAdapter;

	AdView bannerAdView = null;

	AdRequest adRequest = null;

	AdRequest interstitialRequest = null;

	/**
	 * Icon per newsId, copied out of the typed array before that array is recycled.
	 */
	HashMap iconMap = new HashMap();

	/**
	 * Drawer row index to newsId for active rows only, so a row number can differ from the table's
	 * newsposition.
	 */
	HashMap positionMap = new HashMap();

	Cursor allNewsCursor = null;

	Cursor activeNewsCursor = null;

	ArrayList newsIds = new ArrayList();

	/**
	 * NewsInfo for every source keyed by newsId, built from the resource arrays on each start
	 * rather than read from the table.
	 */
	HashMap newsById = new HashMap();

	/**
	 * Takes the third slash-separated segment of the icon path and keeps what precedes its first
	 * dot, e.g. x/y/name.png gives name. The dot is swapped for # first because split takes a
	 * regular expression, in which a bare dot matches any character.
	 */
	private String extractNewsName(String iconPath) {
		String newsName = iconPath.split("/")[2];
		newsName = newsName.replace(".", "#");
		newsName = newsName.split("#")[0];
		return newsName;
	}

	/**
	 * Creates a new fragment, sets the shared static fields it reads, replaces the container's
	 * content and marks the row in the drawer; newsInfo must be non-null because its URL and title
	 * are read.
	 */
	final void openNews(int position, String newsId, NewsInfo newsInfo) {
		currentFragment = new NewsPageFragment();
		frameContainer = (FrameLayout) findViewById(R.id.frame_container);
		if (pendingFragmentLoad) {
			newsView = getLayoutInflater().inflate(R.layout.fragment_news, null, false);
			webView = (WebView) newsView.findViewById(R.id.webview_news);
		}
		currentUrl = newsInfo.getUrl();
		if (currentFragment != null) {
			FragmentManager fragmentManager = getFragmentManager();
			fragmentManager.beginTransaction()
					.replace(R.id.frame_container, currentFragment).commit();
			drawerList.setItemChecked(position, true);
			drawerList.setSelection(position);
			setTitle(newsInfo.getTitle());
			// The flag is cleared here so the start-up drawer call happens only once; every later
			// load makes the other call.
			if (pendingFragmentLoad) {
				drawerLayout.h(drawerList);
				pendingFragmentLoad = false;
			} else {
				drawerLayout.i(drawerList);
			}
		} else {
			Log.e("MainActivity", "Error in creating fragment");
		}
	}

	private void shareApp() {
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppConstants.shareSubject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.appStoreUrl);
		startActivity(Intent.createChooser(sendIntent, "Share App link"));
	}

	private void closeResources() {
		activeNewsCursor.close();
		allNewsCursor.close();
		database.close();
	}

	/**
	 * With no app able to open the market: URI, startActivity throws and a toast is shown instead.
	 */
	private void rateApp() {
		Uri uri = Uri.parse("market://details?id=" + AppConstants.packageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
		}
	}

	private void openCustomizeNews() {
		startActivity(new Intent(this, CustomizeNewsActivity.class));
	}

	/**
	 * interstitialAd is null until the fourth drawer click; InterstitialCloseListener, the caller
	 * here, is attached only after it has been assigned.
	 */
	public void showInterstitialIfReady() {
		if (interstitialAd.a()) {
			interstitialAd.b();
		}
	}

	@Override
	public void onBackPressed() {
		// Back moves through the shared web view's history first; only when none is left does the
		// exit confirmation appear, with Yes handled by ExitDialogListener.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			new AlertDialog.Builder(this)
					.setMessage("Are you sure you want to exit?")
					.setCancelable(false)
					.setPositiveButton("Yes", new ExitDialogListener(this))
					.setNegativeButton("No", null).show();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		bannerAdView = (AdView) findViewById(R.id.bottomAdView);
		adRequest = new AdRequest.Builder().a();
		bannerAdView.loadAd(adRequest);

		defaultTitle = currentTitle = getTitle();
		navTitles = getResources().getStringArray(R.array.nav_drawer_items);
		newsUrls = getResources().getStringArray(R.array.news_urls);
		navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.list_newspapersmenu);
		drawerItems = new ArrayList();
		database = openOrCreateDatabase("iraqnewsDB", MODE_PRIVATE, null);
		String creatQuery = "CREATE TABLE IF NOT EXISTS iraqnews (newsId VARCHAR, newsName VARCHAR, newsposition INTEGER, imageName varchar, newsTitle varchar, newsURL varchar, isActive boolean);";
		database.execSQL(creatQuery);
		allNewsCursor = database
				.rawQuery(
						"SELECT newsId, newsName, newsposition, imageName, newsTitle, newsURL, isActive FROM iraqnews",
						null);
		// For example 12 stored rows against 14 icons forces a reseed, while equal counts keep the
		// isActive choices saved from CustomizeNewsActivity.
		int newsCount = allNewsCursor.getCount();
		int arrayCount = navIcons.length();
		boolean insertRequired = false;
		if(allNewsCursor.getCount() == 0 || newsCount != arrayCount) {
			insertRequired = true;
		}
		System.out.println("Is Insert required ::::"+insertRequired);
		if (insertRequired) {
			// The delete and every insert share one transaction, marked successful and ended after
			// the loop.
			database.beginTransaction();
			String deleteQuery = "delete from iraqnews";
			database.execSQL(deleteQuery);
		}
		// The arrays are indexed together, so the title and URL arrays need at least as many
		// entries as the icon array.
		for (int i = 0; i < navIcons.length(); i++) {
			NewsInfo newsItem = new NewsInfo();
			String newsName = extractNewsName(navIcons.getString(i));
			String newsTitle = navTitles[i];
			String newsUrl = newsUrls[i];
			// Index 3 gives name_003 and index 12 gives name_0012, since the index is appended
			// after a fixed _00.
			String newsId = newsName + "_00" + i;
			if (insertRequired) {
				// Every reseeded row starts active, so a reseed drops choices made earlier.
				String insertQuery = "INSERT INTO iraqnews (newsId,newsName,newsposition,imageName,newsTitle,newsURL,isActive)VALUES('"
						+ newsId
						+ "','"
						+ newsName
						+ "', '"
						+ i
						+ "', '"
						+ newsName
						+ "', '"
						+ newsTitle
						+ "', '"
						+ newsUrl + "', 'true')";
				database.execSQL(insertQuery);
			}
			Drawable iconImage = navIcons.getDrawable(i);
			iconMap.put(newsId, iconImage);
			newsItem.setPosition(i);
			newsItem.setNewsId(newsId);
			newsItem.setTitle(newsTitle);
			newsItem.setNewsName(newsName);
			newsItem.setUrl(newsUrl);
			newsById.put(newsId, newsItem);
			newsIds.add(i, newsName);
		}
		if (insertRequired) {
			database.setTransactionSuccessful();
			database.endTransaction();
		}
		activeNewsCursor = database
				.rawQuery(
						"SELECT newsId, newsName, newsposition, imageName, newsTitle, newsURL, isActive FROM iraqnews where isActive = ?",
						new String[] { "true" });
		// Only active rows become drawer rows, in the order the query returns them; position and
		// newsId come from the first one, or stay 0 and null when none is active.
		int position = 0;
		String newsId = null;
		if (activeNewsCursor != null) {
			if (activeNewsCursor.moveToFirst()) {
				boolean isFirstElement = true;
				int count = 0;
				do {
					String activeNewsId = activeNewsCursor.getString(activeNewsCursor
							.getColumnIndex("newsId"));
					// The first active news is opened on start, at its drawer row
					if (isFirstElement) {
						isFirstElement = false;
						position = count;
						newsId = activeNewsId;
					}
					String newsTitle = activeNewsCursor
							.getString(activeNewsCursor
									.getColumnIndex("newsTitle"));
					Drawable iconImage = (Drawable) iconMap.get(activeNewsId);
					drawerItems.add(new NavDrawerItem(newsTitle, iconImage));
					// The running count is the drawer row, e.g. with three sources and only the
					// second active, row 0 maps to name_001.
					positionMap.put(count, activeNewsId);
					count++;
				} while (activeNewsCursor.moveToNext());
			} else {
				position = 0;
				newsId = null;
			}
		} else {
			position = 0;
			newsId = null;
		}
		// The drawables were already copied into iconMap, so the typed array is released here and
		// not read again.
		navIcons.recycle();
		drawerList.setOnItemClickListener(new NewsItemClickListener(this));
		newsAdapter = new NavDrawerListAdapter(getApplicationContext(), drawerItems);
		drawerList.setAdapter(newsAdapter);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		drawerToggle = new MainDrawerToggle(this, this, drawerLayout, R.drawable.ic_drawer,
				R.string.app_name, R.string.app_name);
		drawerLayout.setDrawerListener(drawerToggle);
		// A fresh start opens the first active source with the start-up flag set; a restore from
		// saved state opens nothing here.
		if (savedInstanceState == null) {
			pendingFragmentLoad = true;
			openNews(position, newsId, (NewsInfo) newsById.get(newsId));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		closeResources();
		finish();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		if (!drawerToggle.onOptionsItemSelected(item)) {
			switch (item.getItemId()) {
			case R.id.action_shareapp:
				shareApp();
				break;
			case R.id.action_rateApp:
				rateApp();
				break;
			case R.id.action_customize_news:
				openCustomizeNews();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
			}
		}
		return result;
	}

	@Override
	protected void onPause() {
		closeResources();
		super.onPause();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.a();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The share item is hidden while drawerLayout.j returns true for the drawer list; the
		// invalidateOptionsMenu calls in MainDrawerToggle lead back here.
		boolean drawerOpen = drawerLayout.j(drawerList);
		menu.findItem(R.id.action_shareapp).setVisible(!drawerOpen);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		closeResources();
		super.onStop();
	}

	@Override
	public void setTitle(CharSequence title) {
		currentTitle = title;
		if (currentTitle == null) {
			onStart();
		}
		getActionBar().setTitle(currentTitle);
	}
}
