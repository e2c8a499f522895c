/*
 * Drives the Greystripe custom events as MoPub would. Each event is loaded with a listener that
 * records every callback into heard, the main looper is idled so posted fills arrive, and
 * Greystripe's callbacks are then fired by hand. Both tests end by checking that work still
 * pending when onInvalidate runs never reaches the listener.
 */
package com.galnorex.CustomEvent;

import static com.galnorex.hairplucker.Launch.logs;
import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.galnorex.AdsClasses.BannerAdManager;
import com.galnorex.hairplucker.Launch;
import com.galnorex.hairplucker.hairplucker;
import com.greystripe.sdk.GSAdErrorCode;
import com.greystripe.sdk.GSMobileBannerAdView;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Plays MoPub's part: it loads the custom events and hears what they report. */
@RunWith(RobolectricTestRunner.class)
public class CustomEventTest {

	/**
	 * Callbacks in arrival order: views, error codes and strings are mixed, hence Object.
	 */
	private final List<Object> heard = new ArrayList<Object>();

	@Test
	public void greystripeBannerEventReportsToMopubAndPlacesTheBannerOnItsSide() {
		hairplucker game = Launch.game().get();
		// The bottom position is set with padding 8, but after the Greystripe banner loads the
		// test expects bottom gravity with a margin of 0.
		BannerAdManager.setBannerPositionBottomWithPadding("8");
		MopubBannerDelegate event = new MopubBannerDelegate();
		CustomEventBanner.CustomEventBannerListener mopub = new CustomEventBanner.CustomEventBannerListener() {
			public void onBannerLoaded(View bannerView) { heard.add(bannerView); }
			public void onBannerFailed(MoPubErrorCode errorCode) { heard.add(errorCode); }
			public void onBannerClicked() { heard.add("clicked"); }
		};
		assertFalse(event.getdidload());

		event.loadBanner(game, mopub, Collections.<String, Object>emptyMap(), Collections.<String, String>emptyMap());
		ShadowLooper.idleMainLooper();
		assertTrue(heard.get(0) instanceof GSMobileBannerAdView);
		assertTrue(event.getdidload());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) BannerAdManager.getMopubView().getLayoutParams();
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
		assertEquals(0, params.bottomMargin);

		// A dismissal reports the loaded view to MoPub again, but only once the looper runs, so
		// heard ends with the view twice. NO_AD maps to ADAPTER_NOT_FOUND, and a clickthrough to
		// onBannerClicked.
		event.onAdDismissal(null);
		ShadowLooper.idleMainLooper();
		event.onFailedToFetchAd(null, GSAdErrorCode.NO_AD);
		event.onAdClickthrough(null);
		assertEquals(Arrays.asList(heard.get(0), heard.get(0), MoPubErrorCode.ADAPTER_NOT_FOUND, "clicked"), heard);

		// This dismissal's report is still pending when onInvalidate runs, so it never arrives and
		// heard stays at 4.
		event.onAdDismissal(null);
		event.onInvalidate();
		ShadowLooper.idleMainLooper();
		assertEquals(4, heard.size());
	}

	@Test
	public void greystripeFullscreenEventLoadsShowsAndReportsFailure() {
		hairplucker game = Launch.game().get();
		MopubInterstitialDelegate event = new MopubInterstitialDelegate();
		CustomEventInterstitial.CustomEventInterstitialListener mopub = new CustomEventInterstitial.CustomEventInterstitialListener() {
			public void onInterstitialLoaded() { heard.add("loaded"); }
			public void onInterstitialFailed(MoPubErrorCode errorCode) { heard.add(errorCode); }
		};

		event.loadInterstitial(game, mopub, Collections.<String, Object>emptyMap(), Collections.<String, String>emptyMap());
		ShadowLooper.idleMainLooper();
		// Clearing here keeps only the show's own log line for the comparison.
		ShadowLog.clear();
		event.showInterstitial();
		assertEquals(Arrays.asList("display fullscreen"), logs("Greystripe"));

		// A fetch failure reaches MoPub as ADAPTER_NOT_FOUND.
		event.onFailedToFetchAd(null, GSAdErrorCode.NO_AD);
		assertEquals(Arrays.<Object>asList("loaded", MoPubErrorCode.ADAPTER_NOT_FOUND), heard);

		// The second fill is posted but invalidated before the looper runs, so no second "loaded"
		// is heard.
		event.loadInterstitial(game, mopub, Collections.<String, Object>emptyMap(), Collections.<String, String>emptyMap());
		event.onInvalidate();
		ShadowLooper.idleMainLooper();
		assertEquals(2, heard.size());
	}
}
