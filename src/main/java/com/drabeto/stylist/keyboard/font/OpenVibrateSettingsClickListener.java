/*
 * Opens the VibrateandVolumeSettings screen from FancyKeyPreferenceActivity, which stays in the
 * back stack.
 */
package com.drabeto.stylist.keyboard.font;

import android.content.Intent;
import android.view.View;

class OpenVibrateSettingsClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, VibrateandVolumeSettings.class));
    }
    final FancyKeyPreferenceActivity activity;
    OpenVibrateSettingsClickListener(FancyKeyPreferenceActivity activity) {
        this.activity = activity;
    }
}
