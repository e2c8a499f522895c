/*
 * Stand-in for MoPub's banner view; there is no ad server. loadAd posts its fill to the main
 * thread, where the listener hears onBannerLoaded. Each call that stands for network work writes
 * one log line under the tag MoPub.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);
		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
		void onBannerClicked(MoPubView banner);
		void onBannerExpanded(MoPubView banner);
		void onBannerCollapsed(MoPubView banner);
	}

	private String adUnitId;
	private BannerAdListener listener;

	public MoPubView(Context context) {
		super(context);
	}

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setBannerAdListener(BannerAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		Log.i("MoPub", "loadAd " + adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onBannerLoaded(MoPubView.this);
			}
		});
	}

	public void loadFailUrl() {
		Log.i("MoPub", "loadFailUrl " + adUnitId);
	}

	public void trackNativeImpression() {
		Log.i("MoPub", "trackNativeImpression " + adUnitId);
	}

	public void nativeAdLoaded() {
		Log.i("MoPub", "nativeAdLoaded " + adUnitId);
	}

	public void customEventDidLoadAd() {
		Log.i("MoPub", "customEventDidLoadAd " + adUnitId);
	}

	public void setAdContentView(View view) {
		removeAllViews();
		addView(view);
	}

	public void destroy() {
		Log.i("MoPub", "destroy " + adUnitId);
		removeAllViews();
	}
}
