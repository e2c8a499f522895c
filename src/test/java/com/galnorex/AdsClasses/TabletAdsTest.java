/*
 * Checks that a screen 600dp at its smallest width gets the 728 by 90 banner and the tablet MoPub
 * id.
 */
package com.galnorex.AdsClasses;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import com.galnorex.hairplucker.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-w600dp-h960dp-mdpi")
public class TabletAdsTest {

	@Test
	public void aTabletGetsTheTabletBanner() {
		Launch.game();

		ViewGroup.LayoutParams params = BannerAdManager.getMopubView().getLayoutParams();
		// At mdpi's density of 1 these pixel sizes equal dp.
		assertEquals(728, params.width);
		assertEquals(90, params.height);
		assertEquals(Config_Android.kMOPUB_BANNER_ID_TAB, BannerAdManager.getMopubId());
	}
}
