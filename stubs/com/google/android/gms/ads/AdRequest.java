/*
 * Stand-in for the Google Mobile Ads SDK class of this name, which no reachable registry serves. A
 * request carries nothing: no ad is served and nothing is loaded.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
