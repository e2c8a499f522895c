/* Stand-in for the Millennial Media SDK's request error. */
package com.millennialmedia.android;

public class MMException extends Exception {
}
