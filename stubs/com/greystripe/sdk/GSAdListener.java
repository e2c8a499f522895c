/* Stand-in for the Greystripe SDK's ad listener. */
package com.greystripe.sdk;

public interface GSAdListener {
	void onFetchedAd(GSAd ad);
	void onFailedToFetchAd(GSAd ad, GSAdErrorCode error);
	void onAdClickthrough(GSAd ad);
	void onAdDismissal(GSAd ad);
	void onAdCollapse(GSAd ad);
	void onAdExpansion(GSAd ad);
}
