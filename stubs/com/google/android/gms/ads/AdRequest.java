// Stand-in for Google's mobile ads SDK, an ad service that is not rebuilt: no network, no ads.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/** Builds the request. */
		public AdRequest a() {
			return new AdRequest();
		}
	}
}
