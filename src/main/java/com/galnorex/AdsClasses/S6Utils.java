/*
 * Writes an info-level log line under one fixed tag and repeats that tag as a prefix to the
 * message.
 */
package com.galnorex.AdsClasses;

import android.util.Log;

public class S6Utils {

	public static void log( String p_log ) {
		Log.i( "S6Logger", "S6Logger: " + p_log );
	}
}
