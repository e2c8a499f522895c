/*
 * Stand-in for MoPub's interstitial; there is no ad server. load posts its fill to the main
 * thread, where the ad becomes ready and the listener hears onInterstitialLoaded; show uses it up,
 * and the older showAd shows at once. Each call that stands for network work writes one log line
 * under the tag MoPub.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPubInterstitial {

	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);
		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
		void onInterstitialShown(MoPubInterstitial interstitial);
		void onInterstitialClicked(MoPubInterstitial interstitial);
		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final String adUnitId;
	private InterstitialAdListener listener;
	private boolean ready;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		Log.i("MoPub", "load " + adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ready = true;
				if (listener != null)
					listener.onInterstitialLoaded(MoPubInterstitial.this);
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		Log.i("MoPub", "show " + adUnitId);
		ready = false;
	}

	public void showAd() {
		Log.i("MoPub", "showAd " + adUnitId);
	}

	public void interstitialLoaded() {
		Log.i("MoPub", "interstitialLoaded " + adUnitId);
	}

	public void interstitialFailed() {
		Log.i("MoPub", "interstitialFailed " + adUnitId);
	}

	public void destroy() {
		Log.i("MoPub", "destroy " + adUnitId);
	}
}
