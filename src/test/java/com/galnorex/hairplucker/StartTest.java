/*
 * Starts the game activity and checks its GL view, text field, banner load and the first timed
 * interstitial show.
 */
package com.galnorex.hairplucker;

import static com.galnorex.hairplucker.Launch.logs;
import static org.junit.Assert.*;

import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Starts the game as Android does; the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startSetsUpTheGameItsBannerInterstitialAndTimer() throws Exception {
		hairplucker game = Launch.game().get();

		assertTrue(game.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
		assertTrue(logs("cocos2d-x").contains("setTextField " + R.id.textField));
		assertTrue(logs("MoPub").contains("loadAd YOUR_MOPUB_BANNER_AD_UNIT_ID"));

		// The real sleep gives the timer time to fire. Idling then delivers its message, and
		// exactly one showAd is expected.
		Thread.sleep(1200);
		ShadowLooper.idleMainLooper();
		assertEquals(1, Collections.frequency(logs("MoPub"), "showAd YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID"));
	}
}
