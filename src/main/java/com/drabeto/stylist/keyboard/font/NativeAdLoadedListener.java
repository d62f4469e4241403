/*
 * Shows each loaded native ad on FancyKeyPreferenceActivity. It inflates the ad layout, lets the
 * activity fill it, then replaces whatever the fl_adplaceholder frame held, so a later ad replaces
 * the earlier one instead of stacking on it.
 */
package com.drabeto.stylist.keyboard.font;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

        FrameLayout frameLayout =

                activity.findViewById(R.id.fl_adplaceholder);

        // Inflated with no parent; the addView call below attaches it.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_meduim, null);
        activity.populateNativeAd(ad, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
    final FancyKeyPreferenceActivity activity;
    NativeAdLoadedListener(FancyKeyPreferenceActivity activity) {
        this.activity = activity;
    }
}
