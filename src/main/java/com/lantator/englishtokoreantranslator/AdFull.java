package com.lantator.englishtokoreantranslator;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Asks for one full-screen ad for the given activity and shows it once it has loaded; the sibling of
 * AdBanner.
 */
public class AdFull {

    InterstitialAd interstitial;

    public AdFull(Activity act) {
        interstitial = new InterstitialAd(act);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
        interstitial.loadAd(new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build());
    }
}
