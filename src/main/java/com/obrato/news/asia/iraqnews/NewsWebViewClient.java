/*
 * Web view client the news fragment installs; its override only defers to the default, which lets
 * links load inside the same web view.
 */
package com.obrato.news.asia.iraqnews;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsWebViewClient extends WebViewClient {
	final NewsPageFragment fragment;

	NewsWebViewClient(NewsPageFragment newsfragment) {
		fragment = newsfragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
