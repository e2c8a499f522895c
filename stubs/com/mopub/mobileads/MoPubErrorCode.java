/* Stand-in for MoPub's error codes: the ones the game reports. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
	ADAPTER_NOT_FOUND, NETWORK_INVALID_STATE
}
