/*
 * Keeps an interstitial ad ready by requesting a new one each time the shown ad is closed, and
 * logs the error code when a load fails.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialReloadListener extends AdListener {
    final FancyKeyboard keyboard;

    InterstitialReloadListener(FancyKeyboard fancyKeyboard) {
        this.keyboard = fancyKeyboard;
    }

    @Override
    public void onAdClosed() {
        this.keyboard.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // This listener only logs, so it does not retry a failed load.
        Log.d("AdFailedLoad", "" + errorCode);
        super.onAdFailedToLoad(errorCode);
    }

}
