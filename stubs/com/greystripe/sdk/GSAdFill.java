/*
 * Part of the Greystripe stand-in: the listeners and readiness that its banner and full-screen ads
 * share. With no ad server, a fetch's fill is posted to the main thread, where the ad becomes
 * ready and each listener hears onFetchedAd.
 */
package com.greystripe.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

class GSAdFill {

	final List<GSAdListener> listeners = new ArrayList<GSAdListener>();
	boolean adReady;

	void post(final GSAd ad) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				adReady = true;
				for (GSAdListener listener : new ArrayList<GSAdListener>(listeners))
					listener.onFetchedAd(ad);
			}
		});
	}
}
