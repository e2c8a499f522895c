/*
 * Stand-in for a Millennial Media interstitial; there is no ad server. fetch posts its fill to the
 * main thread, where the ad becomes available and the listener hears requestCompleted; display
 * uses it up. Each call that stands for network work writes one log line under the tag
 * MillennialMedia.
 */
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MMInterstitial implements MMAd {

	private String apid;
	private RequestListener listener;
	private boolean available;

	public MMInterstitial(Context context) {
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setApid(String apid) {
		this.apid = apid;
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public boolean isAdAvailable() {
		return available;
	}

	public void fetch() {
		Log.i("MillennialMedia", "fetch " + apid);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				available = true;
				if (listener != null)
					listener.requestCompleted(MMInterstitial.this);
			}
		});
	}

	public void display() {
		Log.i("MillennialMedia", "display " + apid);
		available = false;
	}
}
