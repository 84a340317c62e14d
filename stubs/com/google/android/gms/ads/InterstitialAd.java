// Stand-in for Google's mobile ads SDK, an ad service that is not rebuilt: loading succeeds at once
// with no network, and showing an ad only logs it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;

	private AdListener adListener;

	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/** Marks the ad loaded, then tells the listener on the main thread. */
	public void loadAd(AdRequest request) {
		loaded = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adListener != null) {
				adListener.a();
			}
		});
	}

	/** Tells whether the ad has loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad. */
	public void b() {
		// Only logs the unit id; the library shows a full-screen ad.
		Log.i("InterstitialAd", "shown: " + adUnitId);
	}
}
