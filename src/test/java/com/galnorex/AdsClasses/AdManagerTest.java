/*
 * Checks, on an xhdpi phone screen, how starting the game activity sets up the ad networks, places
 * and moves the MoPub banner, and passes interstitials from one network to the next. Each test
 * reads what the SDK classes logged through ShadowLog and Launch.logs, so the assertions depend on
 * the exact messages and tags. Fills that the SDK classes post to the main looper only arrive once
 * ShadowLooper.idleMainLooper runs them.
 */
package com.galnorex.AdsClasses;

import static com.galnorex.hairplucker.Launch.logs;
import static org.junit.Assert.*;

import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.galnorex.hairplucker.Launch;
import com.galnorex.hairplucker.hairplucker;
import com.greystripe.sdk.GSMobileBannerAdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AdManagerTest {

	@Test
	public void theGameStartsTheAdsOnceWithAPhoneBanner() {
		// Robolectric's setup takes the activity through create, start and resume, so the ads have
		// already started when the asserts run.
		hairplucker game = Launch.game().get();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
		assertEquals(Arrays.asList("configure YOUR_ADCOLONY_APP_ID"), logs("AdColony"));
		assertEquals(Arrays.asList("fetch fullscreen"), logs("Greystripe"));
		assertEquals(Arrays.asList("initialize"), logs("MillennialMedia"));
		// containsAll is used so that other MoPub lines logged during start do not fail the check.
		assertTrue(logs("MoPub").containsAll(Arrays.asList("load YOUR_MOPUB_INTERSTITIAL_ID", "loadAd YOUR_MOPUB_BANNER_ID")));

		MoPubView banner = BannerAdManager.getMopubView();
		// The banner hangs directly off the activity's content frame, android.R.id.content.
		assertSame(game.findViewById(android.R.id.content), banner.getParent());
		// At xhdpi's density of 2, these 640 by 100 pixels are 320 by 50 dp.
		assertEquals(640, banner.getLayoutParams().width);
		assertEquals(100, banner.getLayoutParams().height);

		// A second start after the game has already started must not configure AdColony again, so
		// its log still holds one line.
		AdManager.startAdManager("");
		assertEquals(1, logs("AdColony").size());
	}

	@Test
	public void interstitialsAreTriedInOrderRefetchedUntilNoneIsReadyAndEndWhenDismissed() {
		Launch.game();
		ShadowLog.clear();
		InterstitialAdManager listener = InterstitialAdManager.getRef();

		// The expected order is AdColony, then Greystripe, then MoPub. A network whose ad has been
		// used up is skipped until a fill makes it ready again.
		assertEquals("AdColony", showInterstitial());
		assertEquals("Greystripe", showInterstitial());
		// Greystripe's dismissal callback must clear the showing flag, or the next show would be
		// refused.
		listener.onAdDismissal(null);
		assertFalse(AdManager.isInterstitialShowing(""));
		assertEquals("MoPub", showInterstitial());
		listener.onInterstitialDismissed(null);
		assertFalse(AdManager.isInterstitialShowing(""));
		assertNull(showInterstitial());
		// showInterstitial clears the log first, so these lines come only from the failed call
		// above: with nothing ready it refetched Greystripe and MillennialMedia and loaded MoPub,
		// and MoPub's load shows up twice.
		assertEquals(Arrays.asList("fetch fullscreen"), logs("Greystripe"));
		assertEquals(Arrays.asList("fetch YOUR_MILLENNIAL_INTERSTITIAL_APID"), logs("MillennialMedia"));
		assertEquals(Arrays.asList("load YOUR_MOPUB_INTERSTITIAL_ID", "load YOUR_MOPUB_INTERSTITIAL_ID"), logs("MoPub"));
		assertEquals(Arrays.asList("S6Logger: No available Interstitial ad to show"), logs("S6Logger"));

		// Running the posted fills makes Greystripe and MillennialMedia ready again, and they show
		// in that order. AdColony is passed over because show removed its zone and only configure
		// adds zones back.
		ShadowLooper.idleMainLooper();
		assertEquals("Greystripe", showInterstitial());
		assertEquals("MillennialMedia", showInterstitial());
		listener.MMAdOverlayClosed(null);
		assertFalse(AdManager.isInterstitialShowing(""));
	}

	/** Shows an interstitial and names the network that showed it, or null when none did. */
	private static String showInterstitial() {
		// Clearing first means only this call's show or display line is scanned.
		ShadowLog.clear();
		AdManager.showInterstitialAd("");
		String shown = null;
		// The tag of the last matching line wins. AdColony and MoPub log "show", and Greystripe
		// and MillennialMedia log "display".
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.msg.startsWith("show ") || item.msg.startsWith("display "))
				shown = item.tag;
		// The manager must report a showing interstitial exactly when some network showed one.
		assertEquals(shown != null, AdManager.isInterstitialShowing(""));
		return shown;
	}

	@Test
	public void bannerPositionMovesTheBannerAndIsRecorded() {
		hairplucker game = Launch.game().get();

		// getPos true records a bottom position. Setting it before initialize makes initialize lay
		// the banner out with bottom gravity.
		AdManager.setBannerPositionBottom("");
		assertTrue(AdManager.getPos());
		AdManager.initialize(game);
		// These params are read once and checked after each later call, so the calls must change
		// this object rather than replace it.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) BannerAdManager.getMopubView().getLayoutParams();
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);

		// The padding string is parsed as a decimal and the fraction dropped: "12.7" gives a top
		// margin of 12, and "8.9" below gives a bottom margin of 8.
		BannerAdManager.setBannerPositionTopWithPadding("12.7");
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
		assertEquals(12, params.topMargin);
		assertFalse(AdManager.getPos());

		BannerAdManager.setBannerPositionBottomWithPadding("8.9");
		assertEquals(8, params.bottomMargin);
		// A non-numeric padding throws NumberFormatException and leaves gravity at the bottom
		// setting made before.
		try {
			BannerAdManager.setBannerPositionTopWithPadding("top");
			fail();
		} catch (NumberFormatException expected) {
		}
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);

		// Moving to the top without padding also resets the top margin to 0.
		AdManager.setBannerPositionTop("");
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
		assertEquals(0, params.topMargin);
	}

	@Test
	public void bannerIsHiddenAndShown() {
		Launch.game();

		// Hiding uses INVISIBLE rather than GONE, so the banner keeps its space in the layout.
		AdManager.hideBannerAds("");
		assertEquals(View.INVISIBLE, BannerAdManager.getMopubView().getVisibility());
		AdManager.showBannerAds("");
		assertEquals(View.VISIBLE, BannerAdManager.getMopubView().getVisibility());
	}

	@Test
	public void bannerListenerReloadsAFailedBannerAndShowsAGreystripeOne() {
		hairplucker game = Launch.game().get();
		ShadowLog.clear();
		BannerAdManager manager = new BannerAdManager();

		// A failed MoPub banner triggers exactly one new loadAd for the banner id.
		manager.onBannerFailed(BannerAdManager.getMopubView(), MoPubErrorCode.NETWORK_INVALID_STATE);
		assertEquals(Arrays.asList("loadAd YOUR_MOPUB_BANNER_ID"), logs("MoPub"));

		GSMobileBannerAdView greystripe = new GSMobileBannerAdView(game, "YOUR_GREYSTRIPE_ID");
		manager.addgreystripeView(greystripe);
		BannerAdManager.refreshGreystripeAd();
		// Idling delivers the Greystripe fill. The view then becomes the banner's first child and
		// MoPub is told through customEventDidLoadAd.
		ShadowLooper.idleMainLooper();
		assertSame(greystripe, BannerAdManager.getMopubView().getChildAt(0));
		assertTrue(logs("MoPub").contains("customEventDidLoadAd YOUR_MOPUB_BANNER_ID"));
	}
}
