/* Stand-in for the Millennial Media SDK's set-up call; there is no ad server. It logs under the tag MillennialMedia. */
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public class MMSDK {

	public static void initialize(Context context) {
		Log.i("MillennialMedia", "initialize");
	}
}
