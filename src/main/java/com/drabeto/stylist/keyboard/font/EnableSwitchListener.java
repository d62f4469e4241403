/*
 * Handles the auto-capitalization switch: it copies the new state into the activity's
 * autoCapitalOn field and commits it at once under PreferenceKeys.AUTO_CAPS, so the stored value
 * matches the switch as soon as it changes.
 */
package com.drabeto.stylist.keyboard.font;

import com.suke.widget.SwitchButton;

import dont.do_.PreferenceKeys;

class EnableSwitchListener implements SwitchButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        activity.autoCapitalOn = isChecked;
        activity.prefsEditor.putBoolean(PreferenceKeys.AUTO_CAPS, activity.autoCapitalOn);
        activity.prefsEditor.commit();
    }
    final FancyKeyPreferenceActivity activity;
    EnableSwitchListener(FancyKeyPreferenceActivity activity) {
        this.activity = activity;
    }
}
