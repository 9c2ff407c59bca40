// Stand-in for the ad service's view (no registry here serves it; an ad service is not rebuilt):
// a plain View that layouts hold, which loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Does nothing here, unlike the real AdView.destroy(), which frees the ad and its resources.
	 */
	public void destroy() {
	}
}
