/*
 * Stand-in for the Greystripe SDK's full-screen ad; there is no ad server. fetch posts its fill to
 * the main thread (GSAdFill); display uses it up. Each call that stands for network work writes
 * one log line under the tag Greystripe.
 */
package com.greystripe.sdk;

import android.content.Context;
import android.util.Log;

public class GSFullscreenAd implements GSAd {

	private final GSAdFill fill = new GSAdFill();

	public GSFullscreenAd(Context context) {
	}

	public GSFullscreenAd(Context context, String appId) {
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

	public void fetch() {
		Log.i("Greystripe", "fetch fullscreen");
		fill.post(this);
	}

	public void display() {
		Log.i("Greystripe", "display fullscreen");
		fill.adReady = false;
	}
}
