// Stand-in for Google's mobile ads SDK, an ad service that is not rebuilt: no network, no ads.
package com.google.android.gms.ads;

public abstract class AdListener {
	/** Called when the ad has loaded. */
	public void a() {
	}
}
