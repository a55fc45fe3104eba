/*
 * Puts a smart-size banner ad into the given layout. The constructor stores the activity and
 * container, then starts an AsyncTask whose background step only posts the view work to the UI
 * thread. That posted work builds the AdView, empties the container, adds the banner and loads an
 * ad request that asks for test ads on the emulator.
 */
package com.lantator.englishtokoreantranslator;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdBanner extends AppCompatActivity {

    LinearLayout reklam;
    Activity act;
    AdRequest request;
    AdView adView;
    AsyncTask aTask;

    public AdBanner(Activity act, LinearLayout reklam) {
        this.act = act;
        this.reklam = reklam;
        aTask = new AdMob().execute();
    }

    private class AdMob extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {

            // Views must be created and attached on the UI thread, so all of that work is posted
            // there, and the background step returns null at once.
            AdBanner.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    adView = new AdView(act);
                    adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    adView.setAdSize(AdSize.SMART_BANNER);
                    // Replaces the banner of an earlier resume, so only one shows.
                    reklam.removeAllViews();
                    reklam.addView(adView);

                    request = new AdRequest.Builder()
                            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                            .build();
                    adView.loadAd(request);
                }
            });

            return null;
        }
    }
}
