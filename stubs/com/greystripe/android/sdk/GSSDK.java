/*
 * Stand-in for the older Greystripe SDK's full-screen side; there is no ad server. initialize
 * posts its fill to the main thread, where an ad becomes ready; displayAd uses it up. Each call
 * that stands for network work writes one log line under the tag Greystripe.
 */
package com.greystripe.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GSSDK {

	private boolean adReady;

	public static GSSDK initialize(Context context, String appId) {
		Log.i("Greystripe", "initialize " + appId);
		final GSSDK sdk = new GSSDK();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				sdk.adReady = true;
			}
		});
		return sdk;
	}

	public boolean isAdReady() {
		return adReady;
	}

	public void displayAd(Activity activity) {
		Log.i("Greystripe", "displayAd");
		adReady = false;
	}
}
