/*
 * When a unified native ad arrives, inflates a new ad view from R.layout.ad_unified, stores it as
 * the keyboard's nativeAdView and passes both to bindNativeAd. It also logs the suggestion count.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.util.Log;

import com.drabeto.stylist.keyboard.font.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FancyKeyboard keyboard;

    NativeAdLoadedListener(FancyKeyboard fancyKeyboard) {
        this.keyboard = fancyKeyboard;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The view has no parent yet. NativeAdContainerListener puts it into adContainer only when
        // the field is empty and the menu bar is gone.
        this.keyboard.nativeAdView = (UnifiedNativeAdView) this.keyboard.getLayoutInflater().inflate(R.layout.ad_unified, null);
        this.keyboard.bindNativeAd(unifiedNativeAd, this.keyboard.nativeAdView);
        Log.d("SSS sugggeston", "" + this.keyboard.suggestionCount);
    }
}
