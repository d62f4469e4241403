package com.drabeto.stylist.keyboard.font;

import com.google.android.gms.ads.AdListener;

/**
 * Closes the loading screen when the ad listener callback a() fires.
 */
class LoadingAdListener extends AdListener {
    @Override
    public void a() {
        loading.finish();
    }
    final AppLoading loading;
    LoadingAdListener(AppLoading loading) {
        this.loading = loading;
    }
}
