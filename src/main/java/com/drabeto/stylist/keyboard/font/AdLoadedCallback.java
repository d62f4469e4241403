/*
 * Runs when a unified native ad finishes loading: it inflates the medium ad layout, has the
 * settings screen fill it through populateNativeAd, and puts the result into the fl_adplaceholder
 * frame.
 */
package com.drabeto.stylist.keyboard.font;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class AdLoadedCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

        final VibrateandVolumeSettings settings;

        AdLoadedCallback(VibrateandVolumeSettings vibrateandVolumeSettings)
        {
            settings = vibrateandVolumeSettings;
        }

        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd)
        {
            FrameLayout frameLayout = settings.findViewById(R.id.fl_adplaceholder);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) settings.getLayoutInflater().
                    inflate(R.layout.ad_unified_meduim, null);
            settings.populateNativeAd(nativeAd, adView);
            // The frame is cleared first, so a later load replaces the shown ad view instead of
            // adding a second one.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }
    }
