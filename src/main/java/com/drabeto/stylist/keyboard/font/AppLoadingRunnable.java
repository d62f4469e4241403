package com.drabeto.stylist.keyboard.font;

/**
 * Shows the loading screen's interstitial ad when run.
 */
class AppLoadingRunnable implements Runnable {
    @Override
    public void run() {
        loading.interstitialAd.show();
    }
    final AppLoading loading;
    AppLoadingRunnable(AppLoading loading) {
        this.loading = loading;
    }
}
