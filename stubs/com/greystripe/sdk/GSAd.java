/* Stand-in for the Greystripe SDK's ad type, which its listener callbacks name. */
package com.greystripe.sdk;

public interface GSAd {
}
