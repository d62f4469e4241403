// Stand-in for Google Mobile Ads' NativeAd (play-services-ads), written for this project's callers.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Holds the image type of native ad assets.
 */
public abstract class NativeAd {
    /**
     * An image asset of a native ad, such as its icon.
     */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
