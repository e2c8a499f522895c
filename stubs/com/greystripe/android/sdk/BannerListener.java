/* Stand-in for the older Greystripe SDK's banner listener. */
package com.greystripe.android.sdk;

public interface BannerListener {
	void onReceivedAd(BannerView adView);
	void onFailedToReceiveAd(BannerView adView);
}
