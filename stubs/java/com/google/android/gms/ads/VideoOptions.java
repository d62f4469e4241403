// Stand-in for Google Mobile Ads' VideoOptions (play-services-ads), written for this project's callers.
package com.google.android.gms.ads;

/**
 * Video ad options; unused, as the stand-in never shows an ad.
 */
public final class VideoOptions {
    VideoOptions() {
    }

    /**
     * Builds video options; the settings are not kept.
     */
    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
