/* Stand-in for an AdColony video in one zone: ready once configure has filled the zone; show uses it up. */
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyVideoAd {

	private final String zoneId;

	public AdColonyVideoAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public boolean isReady() {
		return AdColony.readyZones.contains(zoneId);
	}

	public void show() {
		Log.i("AdColony", "show " + zoneId);
		AdColony.readyZones.remove(zoneId);
	}
}
