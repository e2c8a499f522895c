/* Stand-in for a Millennial Media ad request; the game sets no targeting on it. */
package com.millennialmedia.android;

public class MMRequest {
}
