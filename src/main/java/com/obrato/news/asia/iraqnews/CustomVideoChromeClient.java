/*
 * Swaps a page's full-screen video view into the news fragment's container and back, hiding the
 * web view while it is shown. It writes the fragment's customView and customViewCallback fields
 * directly: showing sets both, hiding clears customView, and a second show while one is already up
 * is refused.
 */
package com.obrato.news.asia.iraqnews;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

class CustomVideoChromeClient extends WebChromeClient {
	final NewsPageFragment fragment;

	private View loadingView;

	CustomVideoChromeClient(NewsPageFragment newsfragment) {
		fragment = newsfragment;
	}

	@Override
	public View getVideoLoadingProgressView() {
		// Inflated on the first request, then reused for later ones.
		if (loadingView == null) {

			LayoutInflater inflater = LayoutInflater.from(fragment.getView()
					.getContext().getApplicationContext());
			loadingView = inflater.inflate(R.layout.youtubevideo, null);
		}
		return loadingView;
	}

	@Override
	public void onHideCustomView() {
		super.onHideCustomView();
		if (fragment.customView != null) {
			fragment.webView.setVisibility(WebView.VISIBLE);
			fragment.customView.setVisibility(View.GONE);
			fragment.container.removeView(fragment.customView);
			fragment.webView.setEnabled(true);
			fragment.webView.freeMemory();

			fragment.container.setEnabled(true);
			// The callback kept by the show step is told the view is gone before customView is
			// cleared.
			fragment.customViewCallback.onCustomViewHidden();
			fragment.customView = null;
		}
	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation,
			CustomViewCallback callback) {
		// The requested orientation is ignored, so both variants follow one path.
		this.onShowCustomView(view, callback);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// Only one custom view at a time: a new one is dismissed at once through its own callback.
		if (fragment.customView != null) {
			callback.onCustomViewHidden();
			return;
		}
		fragment.customView = view;
		fragment.webView.setVisibility(WebView.INVISIBLE);
		fragment.container.setVisibility(FrameLayout.VISIBLE);
		fragment.container.addView(view);

		fragment.customViewCallback = callback;
	}
}
