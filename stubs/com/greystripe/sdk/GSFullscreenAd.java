/*
 * Stand-in for the Greystripe SDK's full-screen ad; there is no ad server. fetch posts its fill to
 * the main thread, where the ad becomes ready and each listener hears onFetchedAd; display uses it
 * up. Each call that stands for network work writes one log line under the tag Greystripe.
 */
package com.greystripe.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GSFullscreenAd implements GSAd {

	private final List<GSAdListener> listeners = new ArrayList<GSAdListener>();
	private boolean adReady;

	public GSFullscreenAd(Context context) {
	}

	public GSFullscreenAd(Context context, String appId) {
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

	public void fetch() {
		Log.i("Greystripe", "fetch fullscreen");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				adReady = true;
				for (GSAdListener listener : new ArrayList<GSAdListener>(listeners))
					listener.onFetchedAd(GSFullscreenAd.this);
			}
		});
	}

	public void display() {
		Log.i("Greystripe", "display fullscreen");
		adReady = false;
	}
}
