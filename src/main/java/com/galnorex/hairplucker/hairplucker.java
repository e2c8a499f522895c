/*
 * Hosts a Cocos2d-x game in an Android activity and places MoPub ads around it, with Greystripe
 * filling MoPub custom events. The static changeBannerPos and intent methods can be called from
 * any thread; they post messages to a static Handler, which moves the banner or opens a URL on the
 * main thread. A Timer posts refresh messages, and an interstitial is shown only while mRunning is
 * true, which onPause and onResume toggle. The activity is its own Greystripe BannerListener, so
 * received banners are put into the MoPub view.
 */
package com.galnorex.hairplucker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galnorex.AdsClasses.AdManager;
import com.greystripe.android.sdk.BannerListener;
import com.greystripe.android.sdk.BannerView;
import com.greystripe.android.sdk.GSSDK;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class hairplucker extends Cocos2dxActivity implements BannerListener{
	/**
	 * Set in onCreate and returned by getActivity for callers that have no instance.
	 */
	private static hairplucker activity;
	/**
	 * Built in onCreate on the main thread, so handleMessage runs where views may be changed.
	 */
	private static Handler handler;
	private static final int HANDLER_CHANGE_BANNER_POS = 1;
	private static final int HANDLER_CALL_URL = 2;
	private static final int HANDLER_REFRESH_AD = 3;
	
	private MoPubView mBanner;
	private RelativeLayout.LayoutParams mBannerDefaultLayout;
	private Cocos2dxGLSurfaceView mGLView;
	private GSSDK sdk;
	private MoPubInterstitial mInterstitial;
	/**
	 * Cleared in onPause and set in onCreate and onResume, so timer ticks show ads only while the
	 * game is in front.
	 */
	private Boolean mRunning;
	
	static {
		// Runs once when the class loads, before any instance or native call.
		System.loadLibrary("cocos2d");
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("game");
    }

	public static hairplucker getActivity() {
		return activity;
	}

	protected void onCreate(Bundle savedInstanceState) {
		activity = this;
		super.onCreate(savedInstanceState);
        
        String packageName = getApplication().getPackageName();
        super.setPackageName(packageName);
		
		setContentView(R.layout.game_demo);
		
		// for cocos2d-x
		mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.game_gl_surfaceview);
		mGLView.setTextField((EditText) findViewById(R.id.textField)); 
		mRunning = true;
		
		// for mopub ad
		mBanner = (MoPubView) findViewById(R.id.mainAdView);
		mBanner.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID");
        mBanner.loadAd();
        // Kept as the unmoved template, so each banner move starts from the original size and
        // margins without piling up alignment rules.
        mBannerDefaultLayout = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
        mInterstitial = new MoPubInterstitial(this, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
        AdManager.initialize(this);
        
        // show an interstitial after one second, then every three minutes
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
			
            @Override 
            public void run() {
            	
            	Message message = new Message();      
                message.what = HANDLER_REFRESH_AD; 
                hairplucker.handler.sendMessage(message); 
            }
        };
        // The first tick comes after 1000 ms, then every 180000 ms (three minutes); the task runs
        // on the timer thread, so it only posts a message.
        timer.schedule(timerTask, 1000, 180000);
        
        handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case HANDLER_CHANGE_BANNER_POS:
						// msg.obj is the Integer boxed by changeBannerPos.
						_changeBannerPos((Integer) msg.obj);
						break;
						
					case HANDLER_CALL_URL:
						_openUrl((String) msg.obj);
						break;
						
					case HANDLER_REFRESH_AD:
						// A tick that arrives while paused is dropped, not saved for later.
						if(mRunning) mInterstitial.showAd();	
				    	break;
				}
			}

	    };
	};
	
	//for greystripe mediation
    public void gsBannerCustomEvent(MoPubView view) {
    	// GSSDK is initialized lazily once and shared with gsFullscreenCustomEvent.
    	if(sdk == null)
    		sdk = GSSDK.initialize(getApplicationContext(), "YOUR_GREYSTRIPE_APP_ID");

    	final BannerView banner = new BannerView(this);
    	banner.addListener(this);
        // The result comes back through onReceivedAd or onFailedToReceiveAd.
        banner.refresh();
    }
    
    public void gsFullscreenCustomEvent(MoPubView view)
    {
    	if(sdk == null)
    		sdk = GSSDK.initialize(getApplicationContext(), "YOUR_GREYSTRIPE_APP_ID");
    	
    	// The outcome is reported to the MoPub interstitial so it can mark itself loaded or
    	// failed.
    	if (sdk.isAdReady()) {
        	sdk.displayAd(this);
        	mInterstitial.interstitialLoaded();
        }
        else {
        	mInterstitial.interstitialFailed();
        }
    }
    
    private void _openUrl(String url) {
		Intent it = new Intent(Intent.ACTION_VIEW);
 		it.setData(Uri.parse(url));
 		startActivity(it);
	}

	private void _changeBannerPos(int pos) {
  		switch(pos) {
  		case 1: {
  			// The MarginLayoutParams copy keeps width, height and margins but none of the old
  			// rules.
  			RelativeLayout.LayoutParams MyLayout = new RelativeLayout.LayoutParams((ViewGroup.MarginLayoutParams) mBannerDefaultLayout);
  			MyLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
  			mBanner.setLayoutParams(MyLayout);
  		};
  		break;
  	case 2: {
  		RelativeLayout.LayoutParams MyLayout = new RelativeLayout.LayoutParams((ViewGroup.MarginLayoutParams) mBannerDefaultLayout);
  		MyLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM );  
		mBanner.setLayoutParams(MyLayout);
  	};
  		break;
  	}
  }
    
    private Timer timer;
	/**
	 * A pos of 1 aligns the banner to the top and 2 to the bottom; any other value leaves it as it
	 * is.
	 */
	public static void changeBannerPos(int pos) {
		Message message = new Message();      
        message.what = HANDLER_CHANGE_BANNER_POS; 
        message.obj = pos;
        hairplucker.handler.sendMessage(message);  
    }
	
    /**
     * The URL is opened in an ACTION_VIEW activity from the main thread.
     */
    public static void intent(String url) {
		Message message = new Message();      
		message.what = HANDLER_CALL_URL; 
		message.obj = url;
		hairplucker.handler.sendMessage(message);  
	}

	protected void onPause() {
		mRunning = false;
		mGLView.onPause();
		super.onPause();
	}

	protected void onResume() {
		mGLView.onResume();
		mRunning = true;
		super.onResume();
	}
	
	@Override
    public void onDestroy() {
        mBanner.destroy();
        mInterstitial.destroy();
        // Cancelling the timer stops further refresh messages after the activity is gone.
        timer.cancel();
        
        super.onDestroy();
    }
	
	public void onFailedToReceiveAd(BannerView adView) {
		// A Greystripe failure is passed on so MoPub can fall back.
		mBanner.loadFailUrl();
	}

	public void onReceivedAd(BannerView adView) {
		// The previous banner content is removed before the new ad is added, centered at full
		// size.
		mBanner.removeAllViews();
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        
        mBanner.addView(adView, layoutParams);
		mBanner.trackNativeImpression();
		mBanner.nativeAdLoaded();
	}
}
