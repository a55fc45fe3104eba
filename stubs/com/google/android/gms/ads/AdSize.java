/*
 * Stand-in for the Google Mobile Ads SDK class of this name, which no reachable registry serves:
 * only the banner size the app names.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
