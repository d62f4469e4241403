/*
 * Saves the vibrate switch state under VIBRATE through the settings activity's shared editor,
 * mirrors it in vibrateSetupEnabled, commits at once, then has the activity update its views.
 */
package com.drabeto.stylist.keyboard.font;

import com.suke.widget.SwitchButton;

import dont.do_.PreferenceKeys;

class VibrateSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final VibrateandVolumeSettings settings;

    VibrateSwitchListener(VibrateandVolumeSettings vibrateandVolumeSettings) {
        this.settings = vibrateandVolumeSettings;
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        this.settings.vibrateSetupEnabled = isChecked;
        this.settings.preferencesEditor.putBoolean(PreferenceKeys.VIBRATE, this.settings.vibrateSetupEnabled);
        this.settings.preferencesEditor.commit();
        // Runs only after the field and the preference hold the new state.
        this.settings.updateVisibility();
    }
}
