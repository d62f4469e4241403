package com.drabeto.stylist.keyboard.font;

import com.google.android.gms.ads.AdListener;

/**
 * Closes the loading screen when the ad is closed.
 */
class LoadingAdListener extends AdListener {
    @Override
    public void onAdClosed() {
        loading.finish();
    }
    final AppLoading loading;
    LoadingAdListener(AppLoading loading) {
        this.loading = loading;
    }
}
