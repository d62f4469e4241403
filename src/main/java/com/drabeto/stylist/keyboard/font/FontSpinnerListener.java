/*
 * Stores the chosen spinner item string under SOUND_MODE, mirrors it in the settings activity's
 * selectedSound field, and commits the change synchronously.
 */
package com.drabeto.stylist.keyboard.font;

import com.jaredrummler.materialspinner.MaterialSpinner;

import dont.do_.PreferenceKeys;

class FontSpinnerListener implements MaterialSpinner.OnItemSelectedListener<String> {
    final VibrateandVolumeSettings settings;

    FontSpinnerListener(VibrateandVolumeSettings vibrateandVolumeSettings) {
        this.settings = vibrateandVolumeSettings;
    }

    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, String item) {
        this.settings.preferencesEditor.putString(PreferenceKeys.SOUND_MODE, item);
        this.settings.selectedSound = item;
        // commit writes before returning; its success result is ignored.
        this.settings.preferencesEditor.commit();
    }
}
