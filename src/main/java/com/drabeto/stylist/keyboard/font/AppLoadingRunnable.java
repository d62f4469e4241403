package com.drabeto.stylist.keyboard.font;

/**
 * Shows the loading screen's interstitial ad when run, or closes the screen if no ad has loaded.
 */
class AppLoadingRunnable implements Runnable {
    @Override
    public void run() {
        if (loading.interstitialAd.isLoaded())
            loading.interstitialAd.show();
        else
            loading.finish();
    }
    final AppLoading loading;
    AppLoadingRunnable(AppLoading loading) {
        this.loading = loading;
    }
}
