// Stand-in for Google Mobile Ads' MobileAds (play-services-ads), written for this project's callers.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * SDK start-up; the stand-in has nothing to start.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
