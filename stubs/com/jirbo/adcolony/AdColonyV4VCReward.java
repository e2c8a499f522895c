/* Stand-in for AdColony's virtual-currency reward. */
package com.jirbo.adcolony;

public class AdColonyV4VCReward {
}
