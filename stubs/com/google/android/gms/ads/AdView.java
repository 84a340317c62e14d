// Stand-in for Google's mobile ads SDK, an ad service that is not rebuilt: the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignores the request; the library fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
