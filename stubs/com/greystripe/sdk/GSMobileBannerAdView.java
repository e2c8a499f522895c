/*
 * Stand-in for the Greystripe SDK's banner view; there is no ad server. refresh posts its fill to
 * the main thread, where the ad becomes ready and each listener hears onFetchedAd. It logs the
 * refresh under the tag Greystripe.
 */
package com.greystripe.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GSMobileBannerAdView extends View implements GSAd {

	private final List<GSAdListener> listeners = new ArrayList<GSAdListener>();
	private boolean adReady;

	public GSMobileBannerAdView(Context context, String appId) {
		super(context);
	}

	public void addListener(GSAdListener listener) {
		listeners.add(listener);
	}

	public void removeListener(GSAdListener listener) {
		listeners.remove(listener);
	}

	public boolean isAdReady() {
		return adReady;
	}

	public void refresh() {
		Log.i("Greystripe", "refresh banner");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				adReady = true;
				for (GSAdListener listener : new ArrayList<GSAdListener>(listeners))
					listener.onFetchedAd(GSMobileBannerAdView.this);
			}
		});
	}
}
