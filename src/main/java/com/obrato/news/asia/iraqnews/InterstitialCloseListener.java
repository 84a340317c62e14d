/*
 * Ad listener attached by NewsItemClickListener; its overridden callback goes back to the owning
 * MainActivity and calls showInterstitialIfReady.
 */
package com.obrato.news.asia.iraqnews;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
	final NewsItemClickListener parentListener;

	InterstitialCloseListener(NewsItemClickListener newsitemclicklistener) {
		parentListener = newsitemclicklistener;
	}

	@Override
	public void a() {
		parentListener.mainActivity.showInterstitialIfReady();
	}
}
