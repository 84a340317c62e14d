package com.obrato.news.asia.iraqnews;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class NewsPageFragment extends Fragment {
	/**
	 * Root view of the news page
	 */
	private View fragmentView = null;

	/**
	 * View used to display news
	 */
	WebView webView = null;

	/**
	 * Web-chrome client to handle videos
	 */
	private CustomVideoChromeClient chromeClient;

	/**
	 * Custom view to display videos
	 */
	View customView;

	/**
	 * Custom callback for webview management
	 */

	WebChromeClient.CustomViewCallback customViewCallback;

	/**
	 * Web view client
	 */
	private NewsWebViewClient webViewClient;

	FrameLayout container;

	/**
	 * Check if custom view is being shown or not
	 * 
	 * @return true if a custom view is shown
	 */
	public boolean isCustomViewShowing() {
		return customView != null;
	}

	/**
	 * Hide custom view and remove it from container
	 */
	public void hideCustomView() {
		chromeClient.onHideCustomView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The views come from MainActivity's static fields, which openNews sets before committing
		// this fragment.
		fragmentView = MainActivity.newsView;
		webView = MainActivity.webView;
		this.container = MainActivity.frameContainer;

		// If the process was recreated, the static view is null. MainActivity is then restarted,
		// and null is returned as the view.
		if (fragmentView == null) {
			Intent intent = new Intent(getActivity(), MainActivity.class);
			getActivity().finish();
			startActivity(intent);
		} else {
			webViewClient = new NewsWebViewClient(this);
			webView.setWebViewClient(webViewClient);

			chromeClient = new CustomVideoChromeClient(this);
			webView.setWebChromeClient(chromeClient);

			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setLoadWithOverviewMode(false);
			webView.loadUrl(MainActivity.currentUrl);
		}
		return fragmentView;
	}

	@Override
	public void onPause() {
		// webView is null when onCreateView found no shared view and restarted MainActivity.
		if (webView != null) {
			webView.freeMemory();
			webView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (webView != null) {
			webView.onResume();
		}
		super.onResume();
	}

	@Override
	public void onStop() {
		if (webView != null) {
			webView.freeMemory();
		}
		super.onStop();

		// Remove the custom view when the fragment stops
		if (isCustomViewShowing()) {
			hideCustomView();
		}
	}
}
