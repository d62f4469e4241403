// Stand-in for Google Mobile Ads' AdRequest (play-services-ads), written for this project's callers.
package com.google.android.gms.ads;

/**
 * An ad request; it carries nothing, as the stand-in never fetches ads.
 */
public final class AdRequest {
    /** The error code every stand-in load ends with: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /**
     * Builds an empty request.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
