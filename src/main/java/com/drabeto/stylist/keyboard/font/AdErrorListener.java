package com.drabeto.stylist.keyboard.font;

/**
 * Ad load failures are ignored, leaving the placeholder as it is.
 */
class AdErrorListener extends com.google.android.gms.ads.a {

        final VibrateandVolumeSettings settings;

        AdErrorListener(VibrateandVolumeSettings vibrateandVolumeSettings)
        {
            settings = vibrateandVolumeSettings;
        }

        @Override
        public void a(int i)
        {
        }
    }
