/*
 * Stand-in for the Google Mobile Ads SDK banner view, which no reachable registry serves. It is a
 * real, empty view group that measures to its padding, as a banner that has loaded nothing does;
 * its setters and loadAd do nothing, so no ad is served or loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }
}
