/*
 * Static entry point that forwards ad calls to BannerAdManager and InterstitialAdManager.
 * initialize stores the activity and posts one UI-thread task that sets up interstitials if that
 * has not happened yet, then rebuilds the banner. startAdManager posts only the interstitial part
 * and uses the stored activity, so initialize must be called first. The banner placement flag
 * lives here so a rebuilt banner keeps its place.
 */
package com.galnorex.AdsClasses;

import android.app.Activity;

public class AdManager extends Activity {

	private static Activity		m_appActivity = null;
	private static Boolean		m_initInterstitials = true;
	/**
	 * True means bottom; BannerAdManager reads it through getPos when it rebuilds the banner.
	 */
	private static Boolean		m_BannerPos = false;

	public static void initialize( Activity p_activity )
	{	
			// Init Ref
			m_appActivity = p_activity;
			// Call InterstitialAds once, then the banner
			m_appActivity.runOnUiThread(new Runnable() {  
				@Override
				public void run() {
				// m_initInterstitials makes interstitial setup run at most once across initialize and
				// startAdManager. The banner is rebuilt on every initialize call.
				if(m_initInterstitials)
				{
					m_initInterstitials = false;
					InterstitialAdManager.initialize(m_appActivity);
				}
				// The banner comes after interstitial setup because createAdcolony sets the tablet
				// flag that the banner reads for its size and ad unit id.
				BannerAdManager.initialize(m_appActivity);
				}
			});
	}
	
	public static void startAdManager(String p_)
	{
			// Call InterstitialAds
			m_appActivity.runOnUiThread(new Runnable() {  
				@Override
				public void run() {
				if(m_initInterstitials)
				{
					m_initInterstitials = false;
					InterstitialAdManager.initialize(m_appActivity);	
				}
				}
			});
	}

	public static void setBannerPositionTop(String p_)
	{
		BannerAdManager.setBannerPositionTop(p_);
	}
	public static void setBannerPositionBottom(String p_)
	{
		BannerAdManager.setBannerPositionBottom(p_);
	}
	public static void  showInterstitialAd(String p_)
	{
		InterstitialAdManager.showInterstitialAd();
	}
	public static boolean isInterstitialShowing(String p_)
	{
		return InterstitialAdManager.isShowingAds;
	}
	public static void showBannerAds(String p_)
	{
		BannerAdManager.showBannerAds(p_);
	}
	public static void hideBannerAds(String p_)
	{
		BannerAdManager.hideBannerAds(p_);
	}
	public static void BannerPOs(Boolean p_bool)
	{
		m_BannerPos = p_bool;
	}
	public static Boolean getPos()
	{
		return m_BannerPos;
	}
}
