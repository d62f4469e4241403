// Stand-in for Google Mobile Ads' NativeAdOptions (play-services-ads), written for this project's callers.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/**
 * Native ad options; unused, as the stand-in never shows an ad.
 */
public final class NativeAdOptions {
    NativeAdOptions() {
    }

    /**
     * Builds native ad options; the settings are not kept.
     */
    public static final class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
