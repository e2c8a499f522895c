/*
 * Tests the game activity's own glue between the cocos2d-x view, the MoPub banner and
 * interstitial, the older Greystripe SDK and a repeating timer. Calls that hand work to the main
 * thread are followed by ShadowLooper.idleMainLooper before anything is asserted. The timer's
 * effect is reproduced by sending its message straight to the activity's static handler.
 */
package com.galnorex.hairplucker;

import static com.galnorex.hairplucker.Launch.logs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.greystripe.android.sdk.BannerView;
import com.mopub.mobileads.MoPubView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HairpluckerTest {

	/**
	 * The interstitial ad unit id as it appears in MoPub log lines.
	 */
	private static final String INTERSTITIAL = "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID";

	@Test
	public void changeBannerPosPinsTopOrBottomFromTheDefault() {
		hairplucker game = Launch.game().get();
		MoPubView banner = game.findViewById(R.id.mainAdView);

		// Position 1 pins the banner to the top. Each change only takes effect once the main
		// looper runs.
		hairplucker.changeBannerPos(1);
		ShadowLooper.idleMainLooper();
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		// Position 2 sets the bottom rule and clears the top one.
		hairplucker.changeBannerPos(2);
		ShadowLooper.idleMainLooper();
		RelativeLayout.LayoutParams bottom = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(0, bottom.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, bottom.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		// Any other value, such as 3, leaves the same params object in place.
		hairplucker.changeBannerPos(3);
		ShadowLooper.idleMainLooper();
		assertSame(bottom, banner.getLayoutParams());
	}

	@Test
	public void intentOpensTheUrl() {
		hairplucker game = Launch.game().get();

		// The URL is opened as an ACTION_VIEW intent with its data parsed unchanged.
		hairplucker.intent("market://details?id=com.galnorex.hairplucker");
		ShadowLooper.idleMainLooper();

		Intent opened = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse("market://details?id=com.galnorex.hairplucker"), opened.getData());
	}

	@Test
	public void pauseAndResumeFollowTheGlViewAndTheTimerTicks() throws Exception {
		ActivityController<hairplucker> controller = Launch.game();
		ShadowLog.clear();

		// While paused, a tick must not show the interstitial. After resume it must, and the GL
		// view's pause and resume are logged under cocos2d-x.
		controller.pause();
		tick();
		assertEquals(Arrays.asList("onPause"), logs("cocos2d-x"));
		assertFalse(logs("MoPub").contains("showAd " + INTERSTITIAL));

		controller.resume();
		tick();
		assertEquals(Arrays.asList("onPause", "onResume"), logs("cocos2d-x"));
		assertTrue(logs("MoPub").contains("showAd " + INTERSTITIAL));
	}

	/** Plays the timer's part: its task sends the handler this message. */
	private static void tick() throws Exception {
		// handler is a private static field, so it is read by reflection with get(null). Idling
		// afterwards handles the message.
		Field handler = hairplucker.class.getDeclaredField("handler");
		handler.setAccessible(true);
		((Handler) handler.get(null)).sendEmptyMessage(3);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void greystripeBannerReplacesTheMopubContentOrFailsOver() {
		hairplucker game = Launch.game().get();
		MoPubView banner = game.findViewById(R.id.mainAdView);
		// An extra child is added first, so a single child afterwards shows the Greystripe view
		// replaced the content instead of joining it.
		banner.addView(new View(game));

		game.gsBannerCustomEvent(banner);
		ShadowLooper.idleMainLooper();

		assertEquals(1, banner.getChildCount());
		BannerView received = (BannerView) banner.getChildAt(0);
		assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) received.getLayoutParams()).gravity);
		assertTrue(logs("MoPub").containsAll(Arrays.asList(
				"trackNativeImpression YOUR_MOPUB_BANNER_AD_UNIT_ID", "nativeAdLoaded YOUR_MOPUB_BANNER_AD_UNIT_ID")));

		// A failed Greystripe banner makes MoPub load its fail URL.
		game.onFailedToReceiveAd(received);
		assertTrue(logs("MoPub").contains("loadFailUrl YOUR_MOPUB_BANNER_AD_UNIT_ID"));
	}

	@Test
	public void greystripeFullscreenReportsFailedThenDisplaysOnceReady() {
		hairplucker game = Launch.game().get();
		MoPubView banner = game.findViewById(R.id.mainAdView);

		// GSSDK's ad becomes ready only when its posted fill runs. The first call therefore
		// reports failure, and after idling the second reports loaded and displays. Greystripe
		// logs initialize only once across both calls.
		game.gsFullscreenCustomEvent(banner);
		assertTrue(logs("MoPub").contains("interstitialFailed " + INTERSTITIAL));
		assertFalse(logs("MoPub").contains("interstitialLoaded " + INTERSTITIAL));

		ShadowLooper.idleMainLooper();
		game.gsFullscreenCustomEvent(banner);
		assertTrue(logs("MoPub").contains("interstitialLoaded " + INTERSTITIAL));
		assertEquals(Arrays.asList("initialize YOUR_GREYSTRIPE_APP_ID", "displayAd"), logs("Greystripe"));
	}

	@Test
	public void destroyDestroysTheBannerAndTheInterstitialAndStopsTheTimer() throws Exception {
		// Threads are captured before launch so that only Timer threads started by this activity
		// are checked. "Timer-" is java.util.Timer's default thread name.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<hairplucker> controller = Launch.game();
		ShadowLog.clear();

		controller.pause().stop().destroy();

		assertTrue(logs("MoPub").containsAll(Arrays.asList(
				"destroy YOUR_MOPUB_BANNER_AD_UNIT_ID", "destroy " + INTERSTITIAL)));
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
				// Each such thread gets up to 5 seconds to end; it must have stopped once destroy
				// has run.
				thread.join(5000);
				assertFalse(thread.isAlive());
			}
	}
}
