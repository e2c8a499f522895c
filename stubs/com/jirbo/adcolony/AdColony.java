/*
 * Stand-in for the AdColony SDK; there is no ad server. configure posts its fill to the main
 * thread, where a video becomes ready in each zone it names. isTablet answers from the configured
 * activity's screen. Each call that stands for network work writes one log line under the tag
 * AdColony.
 */
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {

	static final Set<String> readyZones = new HashSet<String>();
	private static Activity activity;

	public static void configure(Activity activity, String clientOptions, String appId, final String... zoneIds) {
		Log.i("AdColony", "configure " + appId);
		AdColony.activity = activity;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				readyZones.addAll(Arrays.asList(zoneIds));
			}
		});
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
	}

	public static boolean isTablet() {
		return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	public static void pause() {
		Log.i("AdColony", "pause");
	}

	public static void resume(Activity activity) {
		Log.i("AdColony", "resume");
	}
}
