/*
 * Adapts a Greystripe fullscreen ad to the MoPub custom interstitial interface. The constructor
 * copies the activity from InterstitialAdManager into a static field. loadInterstitial saves the
 * MoPub listener, creates the ad, registers this object and starts a fetch. onFetchedAd or
 * onFailedToFetchAd then reports to MoPub, and showInterstitial displays the ad. Clicks, expansion
 * and dismissal are not passed on.
 */
package com.galnorex.CustomEvent;

import android.app.Activity;
import android.content.Context;

import com.greystripe.sdk.GSAd;
import com.greystripe.sdk.GSAdErrorCode;
import com.greystripe.sdk.GSAdListener;
import com.greystripe.sdk.GSFullscreenAd;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.galnorex.AdsClasses.InterstitialAdManager;
import com.galnorex.AdsClasses.S6Utils;

import java.util.Map;

public class MopubInterstitialDelegate extends CustomEventInterstitial implements GSAdListener {
	
	private CustomEventInterstitialListener m_listener;
	private static GSFullscreenAd m_greystripeInterstitial = null;
	private static Activity m_activity = null;
	
	public MopubInterstitialDelegate() {
		m_activity = InterstitialAdManager.getActivity();
	}

	@Override
	public void loadInterstitial(Context context, CustomEventInterstitialListener customEventInterstitialListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {

		m_listener = customEventInterstitialListener;
		m_greystripeInterstitial = new GSFullscreenAd(context, "YOUR_GREYSTRIPE_APP_ID");
		m_greystripeInterstitial.addListener(this);
		
		// Completion is reported through onFetchedAd or onFailedToFetchAd, which both rely on
		// m_listener set above.
		m_greystripeInterstitial.fetch();
	}

	@Override
	public void showInterstitial() {
		// The static ad has no null check here or in onInvalidate, so loadInterstitial must run
		// first.
		m_greystripeInterstitial.display();
	}

	@Override
	public void onInvalidate() {
		m_greystripeInterstitial.removeListener(this);
	}

	@Override
	public void onAdClickthrough(GSAd ad) {
	}

	@Override
	public void onAdCollapse(GSAd ad) {
	}

	@Override
	public void onAdDismissal(GSAd ad) {
		
	}

	@Override
	public void onAdExpansion(GSAd ad) {
	}

	@Override
	public void onFailedToFetchAd(GSAd ad, GSAdErrorCode error) {
		// Because the switch has only a default branch, every Greystripe error maps to
		// ADAPTER_NOT_FOUND.
		MoPubErrorCode errorcode = MoPubErrorCode.ADAPTER_NOT_FOUND;
		switch (error) {
			default:
				S6Utils.log("Log error  greystripe delegate");
				break;
		}
		m_listener.onInterstitialFailed(errorcode);
	}

	@Override
	public void onFetchedAd(GSAd ad) {
		m_listener.onInterstitialLoaded();
	}
}
