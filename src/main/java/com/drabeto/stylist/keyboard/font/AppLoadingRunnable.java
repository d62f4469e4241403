package com.drabeto.stylist.keyboard.font;

/**
 * Calls c() on the loading screen's interstitial ad when run.
 */
class AppLoadingRunnable implements Runnable {
    @Override
    public void run() {
        loading.interstitialAd.c();
    }
    final AppLoading loading;
    AppLoadingRunnable(AppLoading loading) {
        this.loading = loading;
    }
}
