/*
 * Stand-in for the Google Mobile Ads SDK full-screen ad, which no reachable registry serves. Every
 * call does nothing: no ad is loaded, so the listener is never called and nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
