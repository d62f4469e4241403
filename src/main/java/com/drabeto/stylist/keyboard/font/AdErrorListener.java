/*
 * Listener that keeps a reference to the vibrate and volume settings screen and ignores load
 * failures, so a failed ad request changes nothing on screen.
 */
package com.drabeto.stylist.keyboard.font;

class AdErrorListener extends com.google.android.gms.ads.AdListener {

        final VibrateandVolumeSettings settings;

        AdErrorListener(VibrateandVolumeSettings vibrateandVolumeSettings)
        {
            settings = vibrateandVolumeSettings;
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
        }
    }
