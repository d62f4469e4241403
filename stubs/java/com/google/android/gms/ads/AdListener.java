// Stand-in for Google Mobile Ads' AdListener (play-services-ads), written for this project's callers.
package com.google.android.gms.ads;

/**
 * Ad events; every method is empty and callers override the ones they need.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
