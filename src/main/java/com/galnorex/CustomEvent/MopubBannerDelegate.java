/*
 * Adapts a Greystripe mobile banner to the MoPub custom banner interface. loadBanner creates the
 * view, registers this object as its listener and requests an ad; Greystripe callbacks are then
 * forwarded to the MoPub listener saved at load time. A fetched, ready ad is handed to MoPub and
 * BannerAdManager places the banner at the top or bottom; a failed fetch becomes a MoPub error.
 * The view and load flag are static, so all instances share them.
 */
package com.galnorex.CustomEvent;

import android.content.Context;
import android.util.Log;

import com.greystripe.sdk.GSAd;
import com.greystripe.sdk.GSAdErrorCode;
import com.greystripe.sdk.GSAdListener;
import com.greystripe.sdk.GSMobileBannerAdView;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.galnorex.AdsClasses.BannerAdManager;
import com.galnorex.AdsClasses.S6Utils;

import java.util.Map;

public class MopubBannerDelegate extends CustomEventBanner implements GSAdListener {

	private CustomEventBannerListener m_listener;
	private static GSMobileBannerAdView m_greystripeBannerAd = null;
	private static Boolean m_didLoad = false;

	@Override
	public void loadBanner(Context context, CustomEventBannerListener customEventBannerListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
		m_listener = customEventBannerListener;
		m_greystripeBannerAd = new GSMobileBannerAdView(context, "YOUR_GREYSTRIPE_APP_ID");
		m_greystripeBannerAd.addListener(this);
		// The result arrives later through onFetchedAd or onFailedToFetchAd, and both use
		// m_listener, so it must be set before this call.
		m_greystripeBannerAd.refresh();
	}

	@Override
	public void onInvalidate() {
		if (m_greystripeBannerAd != null) {
			m_greystripeBannerAd.removeListener(this);
		}
	}
	
	@Override
	public void onAdClickthrough(GSAd ad) {
		m_listener.onBannerClicked();
	}

	@Override
	public void onAdCollapse(GSAd ad) {
	}

	@Override
	public void onAdDismissal(GSAd ad) {
		// Asking for a new ad after dismissal leads back to onFetchedAd, which reports a fresh
		// load to MoPub.
		m_greystripeBannerAd.refresh();
	}

	@Override
	public void onAdExpansion(GSAd ad) {
	}

	@Override
	public void onFailedToFetchAd(GSAd ad, GSAdErrorCode error) {

		// The switch has only a default branch, so every Greystripe error is reported as
		// ADAPTER_NOT_FOUND.
		MoPubErrorCode errorcode = MoPubErrorCode.ADAPTER_NOT_FOUND;
		switch (error) {
			default:
				S6Utils.log("Log error  greystripe delegate");
				break;
		}
		m_listener.onBannerFailed(errorcode);
	}

	@Override
	public void onFetchedAd(GSAd ad) {

		// This is set before the readiness check, so getdidload returns true even when the load is
		// then reported as failed.
		m_didLoad = true;
		if ((m_greystripeBannerAd != null) & m_greystripeBannerAd.isAdReady()) {
			Log.d("MoPub", "Greystripe banner ad loaded successfully. Showing ad...");
			m_listener.onBannerLoaded(m_greystripeBannerAd);

			if (BannerAdManager.getIsBottom()) {
				BannerAdManager.setBannerPositionBottom("");
			}
			else {
				BannerAdManager.setBannerPositionTop("");
			}
		}
		else {
			m_listener.onBannerFailed(MoPubErrorCode.NETWORK_INVALID_STATE);
		}
	}

	public Boolean getdidload() {
		return m_didLoad;
	}
}
