/*
 * Shows a loading screen that starts loading an interstitial ad, with the ad unit id from a string
 * resource, hides the action bar, and after a fixed delay hands control to an AppLoadingRunnable
 * built with this activity.
 */
package com.drabeto.stylist.keyboard.font;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AppLoading extends AppCompatActivity {
    InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_loading);
        this.interstitialAd = new InterstitialAd(getApplicationContext());
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interestial));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        getSupportActionBar().hide();
        this.interstitialAd.setAdListener(new LoadingAdListener(this));
        // The runnable runs 2000 ms later on the thread that created the Handler, whether or not
        // the ad has loaded by then.
        new Handler().postDelayed(new AppLoadingRunnable(this), 2000);
    }
}
