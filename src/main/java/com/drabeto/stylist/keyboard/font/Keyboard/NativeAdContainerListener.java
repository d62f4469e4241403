package com.drabeto.stylist.keyboard.font.Keyboard;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.google.android.gms.ads.AdListener;

class NativeAdContainerListener extends AdListener {
    final FancyKeyboard keyboard;

    NativeAdContainerListener(FancyKeyboard fancyKeyboard) {
        this.keyboard = fancyKeyboard;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The ad goes in only when the field is empty and the options bar is hidden, so it never
        // covers typing tools. With no field left it stays out; text a field does not return
        // counts as empty.
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null && TextUtils.isEmpty(ic.getTextBeforeCursor(1, 0)) && TextUtils.isEmpty(ic.getTextAfterCursor(1, 0)) && this.keyboard.menuBar.getVisibility() == View.GONE) {
            this.keyboard.adContainer.removeAllViews();
            this.keyboard.adContainer.addView(this.keyboard.nativeAdView);
        }
    }
}
