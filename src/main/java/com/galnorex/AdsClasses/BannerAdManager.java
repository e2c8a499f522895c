/*
 * Shows one MoPub banner across the top or bottom of the activity's content frame. initialize
 * creates the view, sizes it from fixed phone or tablet dimensions scaled by screen density, loads
 * an ad, adds it to the content FrameLayout and reapplies the placement saved in AdManager. The
 * position and show/hide methods post their view changes to the UI thread and share one
 * layout-params object, so they need initialize to have run first. One lazily created instance
 * receives both the MoPub banner callbacks and the Greystripe callbacks, and the Greystripe
 * callbacks put a Greystripe banner inside the MoPub view.
 */
package com.galnorex.AdsClasses;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.greystripe.sdk.GSAd;
import com.greystripe.sdk.GSAdErrorCode;
import com.greystripe.sdk.GSAdListener;
import com.greystripe.sdk.GSMobileBannerAdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.galnorex.hairplucker.hairplucker;

// BANNER ADS
public class BannerAdManager extends Activity implements GSAdListener, MoPubView.BannerAdListener{
		
	private static MoPubView m_mopubView = null;
	private static GSMobileBannerAdView m_greystripeBannerAd = null;
	private static Activity m_activity = null;
	private static BannerAdManager m_adDelegate = null;
	private static FrameLayout.LayoutParams  m_bannerParam = null;
	private static FrameLayout m_appLayout = null;
	private static Boolean m_isBottom = false;
	/**
	 * Banner size in whole device pixels, set in initialize; both stay 0 until then.
	 */
	public static float m_width = 0;
	public static float m_height = 0;
	
	public FrameLayout getFrameLayout(){ return m_appLayout; }
	public MoPubView getMopubViews(){ return m_mopubView; }
	
	public static void initialize( Activity p_activity )
	{
		// Assign our delegate
		if ( m_adDelegate == null )
			m_adDelegate = new BannerAdManager();
		
		// Set our application activity
		m_activity = p_activity;

		// Convert from density pixels to actual pixels
		DisplayMetrics displayMetrics = hairplucker.getActivity().getResources().getDisplayMetrics();
		float density = displayMetrics.density;
		// For a phone at density 1.5 this gives 320 × 1.5 = 480 wide and 50 × 1.5 = 75 high; a
		// tablet at 1.33 gives 728 × 1.33 = 968.24, which the int cast cuts to 968.
		m_width  = (int)(getSize(true)  * density);
		m_height = (int)(getSize(false)  * density);
		
		// A banner from an earlier initialize is taken down before its replacement is made
		if( m_mopubView != null )
		{
			// The old view is removed from the layout found by the earlier initialize, before
			// m_appLayout is looked up again below.
			m_appLayout.removeView(m_mopubView);
			m_mopubView.destroy();
		}
		
		// Init the Mopub view
		m_mopubView = new MoPubView(m_activity);
		
		// The position methods later edit this one params object in place and pass it back through
		// updateViewLayout.
		m_bannerParam = new  FrameLayout.LayoutParams((int)m_width, (int)m_height);
		m_mopubView.setAdUnitId( getMopubId() );
		m_mopubView.setBannerAdListener(m_adDelegate);
		m_mopubView.loadAd();

		m_appLayout = (FrameLayout)m_activity.findViewById( android.R.id.content );
		
		// Set all available views
		m_bannerParam.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		m_appLayout.addView(m_mopubView, m_bannerParam);
		
		// Bottom
		if(AdManager.getPos())
		{
			setBannerPositionBottom("0.0");
		}
		// Top
		else
		{
			setBannerPositionTop("0.0");
		}
	}
	
	/**
	 * Keeps the Greystripe banner and registers this instance as its listener, so onFetchedAd can
	 * place it in the MoPub view; refreshGreystripeAd needs this to have been called.
	 */
	public void addgreystripeView(GSMobileBannerAdView p_viewGreystripe){
		m_greystripeBannerAd = p_viewGreystripe;
		m_greystripeBannerAd.addListener(this);
	}
	
	public static void setBannerPositionTop( String p_ )
	{
		m_isBottom = false;
		AdManager.BannerPOs(m_isBottom);
		// Always resets the top margin to zero.
		setBannerPositionTopWithPadding("0.0");
	}
	
	public static void setBannerPositionBottom( String p_ )
	{
		m_isBottom = true;
		AdManager.BannerPOs(m_isBottom);
		setBannerPositionBottomWithPadding("0.0");
	}
	
	// The padding is passed as a string and parsed to a float
	public static void setBannerPositionTopWithPadding( String p_padding )
	{
		m_isBottom = false;
		AdManager.BannerPOs(m_isBottom);
	
		hairplucker.getActivity().runOnUiThread(new Runnable() {
		    public void run() {
		    	// Runnables handed to runOnUiThread run in the order given, so this one finishes
		    	// before the layout update below.
		    	if( m_activity == null )
		    		m_activity = hairplucker.getActivity();
		    }
		 });
		
		// Parsed on the calling thread, so a non-numeric string throws NumberFormatException
		// before any layout change is posted; the int cast gives whole pixels, so "12.7" yields a
		// 12 pixel margin.
		final float paddingTop = Float.parseFloat(p_padding);
	
		hairplucker.getActivity().runOnUiThread(new Runnable() {
		    public void run() {
		    	
		    	m_activity = hairplucker.getActivity();
		    	m_bannerParam.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				
		    	m_bannerParam.width = (int)m_width;
				m_bannerParam.height =(int)m_height;
				m_bannerParam.topMargin = (int)paddingTop;
				// updateViewLayout needs m_mopubView to already be a child of m_appLayout, which
				// initialize arranges.
				m_appLayout.updateViewLayout(m_mopubView, m_bannerParam);
				m_mopubView.refreshDrawableState();
		    }
		 });

	}
	
	// The padding is passed as a string and parsed to a float
	public static void setBannerPositionBottomWithPadding( String p_padding ){
		
		m_isBottom = true;
		AdManager.BannerPOs(m_isBottom);		
		
		hairplucker.getActivity().runOnUiThread(new Runnable() {
		    public void run() {
		    	if( m_activity == null )
		    		m_activity = hairplucker.getActivity();
		    }
		 });
		
		final float paddingBottom = Float.parseFloat( p_padding );
		
		hairplucker.getActivity().runOnUiThread(new Runnable() {
			public void run() {
		    	m_bannerParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;	
		    	m_bannerParam.width = (int)m_width;
				m_bannerParam.height =(int)m_height;
				m_bannerParam.bottomMargin = (int)paddingBottom;
				m_appLayout.updateViewLayout(m_mopubView, m_bannerParam);
				m_mopubView.refreshDrawableState();
		    }
		 });
	}
	
	public static void showBannerAds(String p_)
	{
		hairplucker.getActivity().runOnUiThread(new Runnable() {
	    public void run() {
	    	if( m_activity == null )
	    		m_activity = hairplucker.getActivity();
	    }
	 });
	
		
	hairplucker.getActivity().runOnUiThread(new Runnable() {
	    public void run() {
	    	// VISIBLE and INVISIBLE only change drawing; the view keeps its place in the layout
	    	// either way.
	    	m_mopubView.setVisibility(View.VISIBLE);
	    }
	 });
	}
	
	public static void hideBannerAds(String p_)
	{
		hairplucker.getActivity().runOnUiThread(new Runnable() {
		    public void run() {
		    	if( m_activity == null )
		    		m_activity = hairplucker.getActivity();
		    }
		 });
		
			
		hairplucker.getActivity().runOnUiThread(new Runnable() {
		    public void run() {
		    	m_mopubView.setVisibility(View.INVISIBLE);
		    }
		 });
	}
	
	public static void refreshGreystripeAd()
	{
		// Call refresh for greystrip
		hairplucker.getActivity().runOnUiThread(new Runnable() {
	    public void run() {
	    	if( m_activity == null )
	    		m_activity = hairplucker.getActivity();
	    }
	 });
	
		// Runs on the calling thread, not inside the posted runnable.
		m_greystripeBannerAd.refresh();
	}

	@Override
	public void onFailedToFetchAd(GSAd ad, GSAdErrorCode error) {
		// log
		Log.i("GS Mopub", "GS Mopub: " + "onFailedToFetchAd Error: " + error.name() );
		
	}

	@Override
	public void onAdClickthrough(GSAd ad) {
	}

	@Override
	public void onAdDismissal(GSAd ad) {
	}

	@Override
	public void onFetchedAd(GSAd ad) {
		Log.i("GS Mopub", "GS Mopub: onFetchedAd");
		
		// Tells the MoPub view that its custom event loaded, then makes the stored Greystripe
		// banner its content.
		m_mopubView.customEventDidLoadAd();
		m_mopubView.setAdContentView(m_greystripeBannerAd);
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
	
	public static MoPubView getMopubView(){
		return m_mopubView;
	}
	
	@Override
	public void onBannerLoaded(MoPubView banner) {
		S6Utils.log("SET BANNER AD POSITION TOP");
	}

	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) 
	{
		S6Utils.log("onBannerFailed");
		// A failed banner starts a fresh load straight away.
		m_mopubView.loadAd();
	}

	@Override
	public void onBannerClicked(MoPubView banner) {
		S6Utils.log("SET BANNER AD POSITION TOP");
	}

	@Override
	public void onBannerExpanded(MoPubView banner) {
		S6Utils.log("SET BANNER AD POSITION TOP");
	}

	@Override
	public void onBannerCollapsed(MoPubView banner) {
		S6Utils.log("SET BANNER AD POSITION TOP");
	}
	
	public static Boolean getIsBottom(){
		return m_isBottom;
	}
	
	
	/**
	 * The tablet id is picked when InterstitialAdManager reports a tablet; that flag starts true,
	 * so this returns the tablet id if interstitial setup has not run yet.
	 */
	public static String getMopubId()
	{
		String id = Config_Android.kMOPUB_BANNER_ID;
		
		if( InterstitialAdManager.getIsTablet() ){
			id = Config_Android.kMOPUB_BANNER_ID_TAB;
		}
		
		return id;
	}
	

	/**
	 * Returns the banner size in density-independent pixels, with true asking for the width and
	 * false for the height; phones get 320 by 50 and tablets 728 by 90.
	 */
	public static float getSize( Boolean p_iswidth )
	{
		float size = 0.0f;
		
		// need to have width
		if(p_iswidth)
		{
			// is phone
			if( ! InterstitialAdManager.getIsTablet() ){
				size = 320;
			}
			// is tablet
			else {
				size = 728;
			}
		}
		// need to have height
		else
		{
			// is phone
			if( ! InterstitialAdManager.getIsTablet() ){
				size = 50;
			}
			// is tablet
			else {
				size = 90;
			}
		}
		
		return size;
	}
}
