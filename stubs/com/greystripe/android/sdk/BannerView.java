/*
 * Stand-in for the older Greystripe SDK's banner; there is no ad server. refresh posts its fill to
 * the main thread, where each listener hears onReceivedAd. It logs the refresh under the tag
 * Greystripe.
 */
package com.greystripe.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends View {

	private final List<BannerListener> listeners = new ArrayList<BannerListener>();

	public BannerView(Context context) {
		super(context);
	}

	public void addListener(BannerListener listener) {
		listeners.add(listener);
	}

	public void refresh() {
		Log.i("Greystripe", "refresh banner");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (BannerListener listener : new ArrayList<BannerListener>(listeners))
					listener.onReceivedAd(BannerView.this);
			}
		});
	}
}
