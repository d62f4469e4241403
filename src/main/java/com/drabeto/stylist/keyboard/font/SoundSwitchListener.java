/*
 * Saves the sound switch state under KEY_SOUND through the settings activity's shared editor,
 * mirrors it in soundSetupEnabled, commits at once, then has the activity update its views.
 */
package com.drabeto.stylist.keyboard.font;

import com.suke.widget.SwitchButton;

import dont.do_.PreferenceKeys;

class SoundSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final VibrateandVolumeSettings settings;

    SoundSwitchListener(VibrateandVolumeSettings vibrateandVolumeSettings) {
        this.settings = vibrateandVolumeSettings;
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        this.settings.soundSetupEnabled = isChecked;
        this.settings.preferencesEditor.putBoolean(PreferenceKeys.KEY_SOUND, this.settings.soundSetupEnabled);
        this.settings.preferencesEditor.commit();
        // Runs only after the field and the preference hold the new state.
        this.settings.updateVisibility();
    }
}
