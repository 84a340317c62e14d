/*
 * Handles a drawer row click: counts it on MainActivity, loads a fresh interstitial ad on every
 * fourth click, and opens the source that positionMap assigns to the row.
 */
package com.obrato.news.asia.iraqnews;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obrato.news.asia.iraqnews.model.NewsInfo;

class NewsItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final MainActivity mainActivity;

	NewsItemClickListener(MainActivity mainactivity) {
		mainActivity = mainactivity;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position,
			long id) {
		mainActivity.clickCount++;
		// Clicks 4, 8, 12 and so on each replace the previous ad object with a new one.
		if (mainActivity.clickCount % 4 == 0) {
			mainActivity.interstitialAd = new InterstitialAd(mainActivity);
			mainActivity.interstitialAd
					.setAdUnitId(mainActivity
							.getString(R.string.interstitial_banner_ad_unit_id));
			mainActivity.interstitialRequest = new AdRequest.Builder().a();
			mainActivity.interstitialAd
					.loadAd(mainActivity.interstitialRequest);
			mainActivity.interstitialAd
					.setAdListener(new InterstitialCloseListener(this));
		}
		// The drawer row, not the table position, indexes positionMap; a row with no entry throws
		// here.
		String newsId = mainActivity.positionMap.get(position)
				.toString();
		mainActivity.openNews(position, newsId, (NewsInfo) mainActivity.newsById
				.get(newsId));
	}
}
