/* Stand-in for the Millennial Media SDK's ad type, which its listener callbacks name. */
package com.millennialmedia.android;

public interface MMAd {
}
