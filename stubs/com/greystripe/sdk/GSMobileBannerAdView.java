/*
 * Stand-in for the Greystripe SDK's banner view; there is no ad server. refresh posts its fill to
 * the main thread (GSAdFill). It logs the refresh under the tag Greystripe.
 */
package com.greystripe.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class GSMobileBannerAdView extends View implements GSAd {

	private final GSAdFill fill = new GSAdFill();

	public GSMobileBannerAdView(Context context, String appId) {
		super(context);
	}

	public void addListener(GSAdListener listener) {
		fill.listeners.add(listener);
	}

	public void removeListener(GSAdListener listener) {
		fill.listeners.remove(listener);
	}

	public boolean isAdReady() {
		return fill.adReady;
	}

	public void refresh() {
		Log.i("Greystripe", "refresh banner");
		fill.post(this);
	}
}
