package com.drabeto.stylist.keyboard.font.Keyboard;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class NativeAdContainerListener extends AdListener {
    final FancyKeyboard keyboard;

    NativeAdContainerListener(FancyKeyboard batteryPrefenceKeyboard) {
        this.keyboard = batteryPrefenceKeyboard;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The ad goes in only when the field is empty and the options bar is hidden, so it never
        // covers typing tools.
        if (this.keyboard.getCurrentInputConnection().getTextBeforeCursor(1, 0).length() + this.keyboard.getCurrentInputConnection().getTextAfterCursor(1, 0).length() == 0 && this.keyboard.menuBar.getVisibility() == View.GONE) {
            this.keyboard.adContainer.removeAllViews();
            this.keyboard.adContainer.addView(this.keyboard.nativeAdView);
        }
    }
}
