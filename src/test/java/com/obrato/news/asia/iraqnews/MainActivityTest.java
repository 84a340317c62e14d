/*
 * Robolectric tests that drive MainActivity, and CustomizeNewsActivity through its menu, and then
 * check the screen, the database and started intents. They share state beyond each activity
 * instance: the static MainActivity.webView and newsView, and the iraqnewsDB file, which
 * activeFlags reads directly. The tap helper idles the main looper so posted work finishes before
 * assertions run.
 */
package com.obrato.news.asia.iraqnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebChromeClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrato.news.asia.iraqnews.model.NavDrawerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * setupActivity runs the activity through create, start, resume and visible before returning
	 * it.
	 */
	private MainActivity start() {
		return Robolectric.setupActivity(MainActivity.class);
	}

	private ListView drawer(MainActivity activity) {
		return activity.findViewById(R.id.list_newspapersmenu);
	}

	/**
	 * performItemClick passes a null view and uses the row as both position and id.
	 */
	private void tap(MainActivity activity, int row) {
		ListView drawer = drawer(activity);
		drawer.performItemClick(null, row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * This reads the static webView, so it only works after an activity has set
	 * MainActivity.webView.
	 */
	private String loadedUrl() {
		return shadowOf(MainActivity.webView).getLastLoadedUrl();
	}

	/**
	 * Returns the isActive values in drawer order, separated by spaces, for example "false true
	 * true true" after the first source is unchecked.
	 */
	private String activeFlags() {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("iraqnewsDB", 0, null);
		Cursor cursor = db.rawQuery("SELECT isActive FROM iraqnews ORDER BY newsposition", null);
		StringBuilder flags = new StringBuilder();
		while (cursor.moveToNext()) {
			flags.append(cursor.getString(0)).append(' ');
		}
		cursor.close();
		db.close();
		return flags.toString().trim();
	}

	/**
	 * A fresh menu goes through both create and prepare, so the share item's visibility matches
	 * the drawer's current state.
	 */
	private boolean shareVisible(MainActivity activity) {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return menu.findItem(R.id.action_shareapp).isVisible();
	}

	@Test
	public void startBuildsTableListsSourcesAndOpensTheFirst() {
		MainActivity activity = start();
		assertEquals("true true true true", activeFlags());
		ListView drawer = drawer(activity);
		assertEquals(4, drawer.getAdapter().getCount());
		View row = drawer.getAdapter().getView(3, null, drawer);
		assertEquals("Kurdistan24", ((TextView) row.findViewById(R.id.title)).getText().toString());
		// assertSame checks that the row shows the item's own Drawable object, not just an equal
		// image.
		assertSame(((NavDrawerItem) drawer.getAdapter().getItem(3)).getIcon(),
				((ImageView) row.findViewById(R.id.icon)).getDrawable());
		assertEquals("https://shafaq.com", loadedUrl());
		assertEquals("Shafaq News", activity.getActionBar().getTitle());
		assertEquals(0, drawer.getCheckedItemPosition());
		assertEquals(View.VISIBLE, drawer.getVisibility());
	}

	/**
	 * Saves state, tears the activity down, then restores from the bundle. The restored activity
	 * must finish and relaunch MainActivity.
	 */
	@Test
	public void restoreInANewProcessRestartsTheActivity() {
		Bundle state = new Bundle();
		Robolectric.buildActivity(MainActivity.class).setup().saveInstanceState(state).pause().stop().destroy();
		// Static fields outlive activity instances in the test JVM. Clearing them makes the
		// restore look like a new process.
		MainActivity.newsView = null;
		MainActivity.webView = null;
		ActivityController<MainActivity> restored = Robolectric.buildActivity(MainActivity.class).setup(state);
		restored.pause().stop();
		assertTrue(restored.get().isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(restored.get()).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Seeds the table with one stale row flagged false. Startup must replace it with the four
	 * current sources, all active.
	 */
	@Test
	public void changedSourceListRebuildsTableAllActive() {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("iraqnewsDB", 0, null);
		db.execSQL("CREATE TABLE iraqnews (newsId VARCHAR, newsName VARCHAR, newsposition INTEGER, imageName varchar, newsTitle varchar, newsURL varchar, isActive boolean)");
		db.execSQL("INSERT INTO iraqnews VALUES ('old_000', 'old', 0, 'old', 'Old', 'https://old.example', 'false')");
		db.close();
		start();
		assertEquals("true true true true", activeFlags());
	}

	/**
	 * Tapping row 2 must reuse the same WebView, load that source, retitle the bar, check the row
	 * and hide the drawer. The client returning false keeps followed links inside the app.
	 */
	@Test
	public void tappingARowOpensItInTheSameWebView() {
		MainActivity activity = start();
		WebView webView = MainActivity.webView;
		tap(activity, 2);
		assertSame(webView, MainActivity.webView);
		assertEquals("https://www.ina.iq", loadedUrl());
		assertEquals("Iraqi News Agency", activity.getActionBar().getTitle());
		assertEquals(2, drawer(activity).getCheckedItemPosition());
		assertEquals(View.GONE, drawer(activity).getVisibility());
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.ina.iq/a"));
	}

	/**
	 * Taps one to three log nothing under InterstitialAd. The fourth tap logs the shown ad unit.
	 */
	@Test
	public void everyFourthTapShowsAnInterstitial() {
		MainActivity activity = start();
		for (int i = 0; i < 3; i++) {
			tap(activity, 1);
		}
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		tap(activity, 1);
		assertEquals("shown: placeholder-interstitial-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}

	/**
	 * While the drawer is closed, the title is the source's and share is visible. While it is
	 * open, the title is the app's and share is hidden.
	 */
	@Test
	public void homeButtonTogglesDrawerTitleAndShare() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(View.GONE, drawer(activity).getVisibility());
		assertEquals("Shafaq News", activity.getActionBar().getTitle());
		assertTrue(shareVisible(activity));
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(View.VISIBLE, drawer(activity).getVisibility());
		assertEquals("Iraq News", activity.getActionBar().getTitle());
		assertFalse(shareVisible(activity));
	}

	@Test
	public void shareOpensChooserWithStoreLink() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.action_shareapp);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share App link", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals(AppConstants.shareSubject, send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(AppConstants.appStoreUrl, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * With checkActivities(true), starting an intent that no activity resolves throws, so the
	 * second click takes the toast path. The toast text starts with a space.
	 */
	@Test
	public void rateOpensMarketOrToastsWithoutOne() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.action_rateApp);
		assertEquals("market://details?id=com.obrato.news.asia.iraqnews",
				shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.action_rateApp);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Takes the intent the menu click started and builds CustomizeNewsActivity from it.
	 */
	private CustomizeNewsActivity customize(MainActivity activity) {
		shadowOf(activity).clickMenuItem(R.id.action_customize_news);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(CustomizeNewsActivity.class, intent).setup().get();
	}

	/**
	 * Unchecking box 0 saves "false true true true". The relaunched main then lists three rows,
	 * and its first row, position 0, is rudaw rather than shafaq.
	 */
	@Test
	public void customizeSavesFlagsAndRestartsWithCheckedSources() {
		CustomizeNewsActivity customize = customize(start());
		assertEquals(4, customize.checkBoxes.size());
		assertTrue(((CheckBox) customize.checkBoxes.get(3)).isChecked());
		((CheckBox) customize.checkBoxes.get(0)).setChecked(false);
		customize.getWindow().getDecorView().findViewWithTag("OK").performClick();
		assertEquals("false true true true", activeFlags());
		assertTrue(customize.isFinishing());
		Intent restart = shadowOf(customize).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
		assertEquals(3, drawer(main).getAdapter().getCount());
		assertEquals("https://www.rudaw.net", loadedUrl());
		assertEquals(0, drawer(main).getCheckedItemPosition());
	}

	/**
	 * With every box cleared, OK only shows the warning. No flag changes and no restart follows.
	 */
	@Test
	public void customizeRefusesToClearEverySource() {
		CustomizeNewsActivity customize = customize(start());
		for (Object box : customize.checkBoxes) {
			((CheckBox) box).setChecked(false);
		}
		customize.getWindow().getDecorView().findViewWithTag("OK").performClick();
		assertEquals(AppConstants.selectNewsWarning, ShadowToast.getTextOfLatestToast());
		assertEquals("true true true true", activeFlags());
		assertNull(shadowOf(customize).getNextStartedActivity());
	}

	/**
	 * With two history entries, the first back goes back once. The second back, with nowhere to
	 * return, asks first; Cancel keeps the activity and OK finishes it.
	 */
	@Test
	public void backGoesBackThenAsksBeforeExit() {
		MainActivity activity = start();
		shadowOf(MainActivity.webView).pushEntryToHistory("https://shafaq.com");
		shadowOf(MainActivity.webView).pushEntryToHistory("https://shafaq.com/a");
		activity.onBackPressed();
		assertEquals(1, shadowOf(MainActivity.webView).getGoBackInvocations());
		assertEquals("https://shafaq.com", MainActivity.webView.getUrl());
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets any work the dialog's click posted run before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Showing a custom view moves it into frame_container and makes the WebView INVISIBLE. A
	 * second show while one is up gets its callback at once. Hiding the view, or pausing and
	 * stopping, detaches it and shows the WebView again.
	 */
	@Test
	public void fullscreenVideoSwapsWithWebView() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		WebChromeClient chrome = shadowOf(MainActivity.webView).getWebChromeClient();
		assertTrue(chrome.getVideoLoadingProgressView() instanceof ProgressBar);
		View video = new View(controller.get());
		// Lambdas can only capture effectively final locals, so array slots record which hide
		// callback ran.
		boolean[] hidden = new boolean[2];
		chrome.onShowCustomView(video, () -> hidden[0] = true);
		FrameLayout frame = controller.get().findViewById(R.id.frame_container);
		assertSame(frame, video.getParent());
		assertEquals(View.INVISIBLE, MainActivity.webView.getVisibility());
		// hidden[1] turning true at once shows the second view was refused while the first was
		// showing.
		chrome.onShowCustomView(new View(controller.get()), () -> hidden[1] = true);
		assertTrue(hidden[1]);
		chrome.onHideCustomView();
		assertTrue(hidden[0]);
		assertNull(video.getParent());
		assertEquals(View.VISIBLE, MainActivity.webView.getVisibility());
		chrome.onShowCustomView(video, () -> { });
		controller.pause().stop();
		assertNull(video.getParent());
		assertEquals(View.VISIBLE, MainActivity.webView.getVisibility());
	}
}
