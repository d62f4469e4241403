/*
 * An ad listener that only logs the load error code at debug level; the activity passed in is kept
 * in a field.
 */
package com.drabeto.stylist.keyboard.font;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdFailedListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {

        Log.d("Failed code ad ","  "+errorCode);

    }
    final FancyKeyPreferenceActivity activity;
    AdFailedListener(FancyKeyPreferenceActivity activity) {
        this.activity = activity;
    }
}
