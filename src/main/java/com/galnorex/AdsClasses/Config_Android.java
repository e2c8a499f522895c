/*
 * Constant identifiers for each ad network, read by the banner and interstitial managers.
 */
package com.galnorex.AdsClasses;

public final class Config_Android {
	
	public static final Boolean Sample = false;
	public static final String kADCOLONY_APP_ID 			=  "YOUR_ADCOLONY_APP_ID";
	/**
	 * The zone id is passed to AdColony.configure and also used to build the AdColonyVideoAd.
	 */
	public static final String kADCOLONY_ZONE_ID		 	= "YOUR_ADCOLONY_ZONE_ID";
	public static final String kADMOB_ID  					=  "YOUR_ADMOB_ID"; 
	public static final String kMILLENNIAL_BANNER_APP_ID 	= "YOUR_MILLENNIAL_BANNER_APID";
	public static final String kMILLENNIAL_INTERSTITIAL_APP_ID = "YOUR_MILLENNIAL_INTERSTITIAL_APID";
	public static final String kMOPUB_BANNER_ID 			= "YOUR_MOPUB_BANNER_ID";
	/**
	 * Used instead of kMOPUB_BANNER_ID when InterstitialAdManager reports a tablet.
	 */
	public static final String kMOPUB_BANNER_ID_TAB			= "YOUR_MOPUB_BANNER_ID_TABLET";
	public static final String kMOPUB_INTERSTITIAL_ID		= "YOUR_MOPUB_INTERSTITIAL_ID";
	public static final String kGREYSTRIPE_ID  				= "YOUR_GREYSTRIPE_ID";
	public static final String kNOOK_EAN				 	= "YOUR_NOOK_EAN";
}
