/*
 * Handles the key preview switch: it copies the new state into the activity's keyPreviewOn field
 * and commits it at once under PreferenceKeys.PREVIEW, so the stored value matches the switch as
 * soon as it changes.
 */
package com.drabeto.stylist.keyboard.font;

import com.suke.widget.SwitchButton;

import dont.do_.PreferenceKeys;

class VibrationSwitchListener implements SwitchButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        activity.keyPreviewOn = isChecked;
        activity.prefsEditor.putBoolean(PreferenceKeys.PREVIEW, activity.keyPreviewOn);
        activity.prefsEditor.commit();
    }
    final FancyKeyPreferenceActivity activity;
    VibrationSwitchListener(FancyKeyPreferenceActivity activity) {
        this.activity = activity;
    }
}
