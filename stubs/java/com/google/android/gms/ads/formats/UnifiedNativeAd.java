// Stand-in for Google Mobile Ads' UnifiedNativeAd (play-services-ads), written for this project's callers.
package com.google.android.gms.ads.formats;

/**
 * A loaded native ad's assets; the stand-in never loads one, so there is no implementation.
 */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract String getPrice();

    public abstract Double getStarRating();

    /**
     * Receives a loaded native ad.
     */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
