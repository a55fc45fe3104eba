/*
 * Stand-in for the Google Mobile Ads SDK listener of this name, which no reachable registry serves:
 * only the callback the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
