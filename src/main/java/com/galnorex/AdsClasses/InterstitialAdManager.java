/*
 * Sets up interstitial ads from four networks against one activity and shows the first one that is
 * ready. initialize requests portrait orientation, creates AdColony, Greystripe, Millennial and
 * MoPub in that order, and registers one shared instance as the listener for all of them; the
 * other static methods rely on the fields it fills. showInterstitialAd, on the UI thread, restarts
 * fetches for networks that are not ready, then tries AdColony, Greystripe, Millennial and MoPub
 * in turn. isShowingAds is set while an ad is up and cleared by the dismissal callbacks.
 * AdColony's tablet check also decides the banner's size and id.
 */
package com.galnorex.AdsClasses;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;

import com.greystripe.sdk.GSAd;
import com.greystripe.sdk.GSAdErrorCode;
import com.greystripe.sdk.GSAdListener;
import com.greystripe.sdk.GSFullscreenAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class InterstitialAdManager extends Activity implements GSAdListener, AdColonyV4VCListener , MoPubInterstitial.InterstitialAdListener, RequestListener {
	
	private static GSFullscreenAd m_greystripeInterstitial = null;
	private static MMInterstitial m_millennialInterstitial = null;
	private static MoPubInterstitial m_moPubInterstitial = null;
	private static AdColonyVideoAd m_adColonyInterstitial = null;
	private static Activity m_activity = null;
	/**
	 * Created on the first initialize and reused afterward, so every network created by any
	 * initialize call reports to this one instance.
	 */
	private static InterstitialAdManager m_adDelegate = null;
	
	private static boolean m_isMillennialReady = false;
	private static boolean m_isGreystripeReady = false;
	/**
	 * Starts true, and only createAdcolony sets it false, on a phone; nothing sets it back to
	 * true.
	 */
	private static Boolean m_isTablet = true;

	public static boolean isShowingAds = false;
	
	public static void initialize( Activity p_activity )
	{
		// Assign our delegate
		if ( m_adDelegate == null )
			m_adDelegate = new InterstitialAdManager();
		
		// Set our application activity
		m_activity = p_activity;
		m_activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// Init Ad Network
		createAdcolony();
		// Each create method reads m_activity and m_adDelegate, so they follow those assignments;
		// createAdcolony, just above, also sets m_isTablet.
		createGreyStripe();
		createMillennial();
		createMoPub();
	}
	
	public static void createAdcolony()
	{
		AdColony.configure(m_activity, "1.0", Config_Android.kADCOLONY_APP_ID, Config_Android.kADCOLONY_ZONE_ID );
		AdColony.addV4VCListener(m_adDelegate);
		
		// AdColony.isTablet decides m_isTablet, which BannerAdManager uses for the banner size and
		// unit id.
		if(! AdColony.isTablet())
		{
			m_activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			m_isTablet = false;
		}
		//Set up the AdColonyVideoAd
		m_adColonyInterstitial = new AdColonyVideoAd( Config_Android.kADCOLONY_ZONE_ID );
	}
	
	public static void createGreyStripe()
	{
		m_greystripeInterstitial = new GSFullscreenAd(m_activity);
		m_greystripeInterstitial.addListener(m_adDelegate);
			
		// Fetch unless an ad is already ready
		if(  !m_greystripeInterstitial.isAdReady() )
		{
			m_greystripeInterstitial.fetch();
		}
		else
		{
			m_isGreystripeReady = true;
		}
	}
	
	public static void createMillennial()
	{
		// Init MM
		MMSDK.initialize(m_activity);
		m_millennialInterstitial = new MMInterstitial(m_activity);
		
		// set up the request
		MMRequest request = new MMRequest();
		m_millennialInterstitial.setMMRequest(request);
		
		// Assign the placement id for the interstitial from Millennial
		m_millennialInterstitial.setApid(Config_Android.kMILLENNIAL_INTERSTITIAL_APP_ID);
		m_millennialInterstitial.setListener(m_adDelegate);
	}
	
	public static void createMoPub()
	{
		//Init MoPub
		m_moPubInterstitial = new MoPubInterstitial(m_activity, Config_Android.kMOPUB_INTERSTITIAL_ID);
		m_moPubInterstitial.setInterstitialAdListener(m_adDelegate);
		m_moPubInterstitial.load();
		
		
	}
	
	public static void showInterstitialAd()
	{
		m_activity.runOnUiThread(new Runnable() {  
			@Override
			public void run() {
		
				// Refetch any network that is not ready yet
				isGreyStripeFetchReady();
				isMillennialFetchReady();
				isMopubReady();

				// Set before trying and cleared when no network shows, or when the shown ad is
				// dismissed; AdManager.isInterstitialShowing reports it.
				isShowingAds = true;
				
				// Try each network in turn until one shows an ad
				if( !showAdColony() ) {
					// For example, with AdColony not ready and Greystripe ready, Greystripe is
					// displayed and Millennial and MoPub are not tried.
					if( !showGreyStripe() ) {
						if( !showMillennial() ) {
							if( !showMoPubAds() ) {
								S6Utils.log("No available Interstitial ad to show");
								isShowingAds = false;
							}
						}
					}
				}
			}
		});
	}
		
	public static InterstitialAdManager getRef()
	{
		return m_adDelegate;
	}
	

	@Override
	public void onAdColonyV4VCReward(AdColonyV4VCReward arg0) {
	}
	
	/**
	 * Returns whether Greystripe has an ad; when it has none it also clears m_isGreystripeReady
	 * and starts a fetch, while a true result leaves the flag untouched.
	 */
	public static boolean isGreyStripeFetchReady() 
	{
		if( !m_greystripeInterstitial.isAdReady() )
		{
			m_isGreystripeReady = false;
			m_greystripeInterstitial.fetch();
			return false;
		}
		return true;
	}
	
	public static boolean isMillennialFetchReady() 
	{
		if (!m_millennialInterstitial.isAdAvailable() && m_millennialInterstitial != null )
		{
			// Each refetch gets a fresh MMRequest before fetch.
			MMRequest request = new MMRequest();
	    	m_millennialInterstitial.setMMRequest(request);
	    	m_millennialInterstitial.fetch();
			return false;
		}
		return true;
	}
	
	public static boolean isMopubReady()
	{
		// Same pattern for MoPub: when it is not ready, a load starts and false is returned.
		if(!m_moPubInterstitial.isReady())
		{
			m_moPubInterstitial.load();
			return false;
		}
		return true;
	}
	
	public static boolean showAdColony()
	{
		// Ready state comes from the AdColony SDK alone; nothing in this class refetches AdColony.
		if(m_adColonyInterstitial.isReady()) 
	    {
			Log.i("Play Ad", "Play Ad AdColony");
			m_adColonyInterstitial.show();
			S6Utils.log("InterstitialAd Show AdColony");
			return true;
		}
		return false;
	}
	
	public static boolean showGreyStripe()
	{
		if(m_greystripeInterstitial.isAdReady())
		{
			Log.i("Play Ad", "Play Ad Greystripe");
			m_greystripeInterstitial.display();
			S6Utils.log("InterstitialAd Show Greystripe");
			return true;
		}
		
		return false;
	}
	
	public static boolean showMillennial()
	{
		if(m_millennialInterstitial.isAdAvailable())
		{
			m_millennialInterstitial.display();
			return true;
		}
		
		return false;
	}
	
	public static boolean showMoPubAds()
	{
		if(m_moPubInterstitial.isReady()) 
	    {
			m_moPubInterstitial.show();
			return true;
	    }
		else
		{
			// A MoPub interstitial that is not ready gets another load request before false is
			// returned.
			m_moPubInterstitial.load();
		}
		return false;
	}
	
	@Override
	public void onAdDismissal(GSAd ad) {
		// The Greystripe callbacks keep m_isGreystripeReady current, and a dismissal ends the
		// showing ad. The show path asks isAdReady directly.
		m_isGreystripeReady = false;
		isShowingAds = false;
		Log.i("Greystripe Interstitial",  "GS Greystripe onAdDismissal");
	}
	@Override
	public void onFailedToFetchAd(GSAd ad, GSAdErrorCode error) {
		Log.i("Greystripe Interstitial",   "GS Greystripe Failed to fetch ad. Error code: " + error.name() );
		// Only the flag changes on failure; the next showInterstitialAd call starts another fetch.
		m_isGreystripeReady = false;
	}
	@Override
	public void onFetchedAd(GSAd ad) {
		Log.i("Greystripe Interstitial",  "GS Greystripe onFetchedAd: " + ad);
		m_isGreystripeReady = true;
	}

	@Override
	public void onAdClickthrough(GSAd ad) {
	}

	@Override
	public void onAdCollapse(GSAd ad) {
	}

	@Override
	public void onAdExpansion(GSAd ad) {
	}
	
	public static Activity getActivity(){
		return m_activity;
	}
	
	public static MoPubInterstitial getMopubAd(){
		return m_moPubInterstitial;
	}

	@Override
	public void MMAdOverlayClosed(MMAd arg0) { isShowingAds = false; }
	@Override
	public void MMAdOverlayLaunched(MMAd arg0) {}

	@Override
	public void MMAdRequestIsCaching(MMAd arg0) {}
	@Override
	public void onSingleTap(MMAd arg0) {}
	@Override
	public void requestCompleted(MMAd arg0) {}
	@Override
	public void requestFailed(MMAd arg0, MMException arg1) {}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {}
	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) { isShowingAds = false; }
	
	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		// The show sequence runs from here only when MoPub reports not ready at the time of the
		// loaded callback.
		if( !m_moPubInterstitial.isReady() ){
			showInterstitialAd();
		}
	}
	
	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {		
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// AdColony is paused and resumed along with this activity's lifecycle.
		AdColony.pause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AdColony.resume(m_activity);
	}
	
	/**
	 * Returns true until createAdcolony has found a phone.
	 */
	public static Boolean getIsTablet(){
		return m_isTablet;
	}
}
