/*
 * Handles the suggestions switch: it copies the new state into the activity's suggestionOn field
 * and commits it at once under PreferenceKeys.SUGGESTIONS, so the stored value matches the switch
 * as soon as it changes.
 */
package com.drabeto.stylist.keyboard.font;

import com.suke.widget.SwitchButton;

import dont.do_.PreferenceKeys;

class OptionSwitchListener implements SwitchButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        activity.suggestionOn = isChecked;
        activity.prefsEditor.putBoolean(PreferenceKeys.SUGGESTIONS, activity.suggestionOn);
        activity.prefsEditor.commit();
    }
    final FancyKeyPreferenceActivity activity;
    OptionSwitchListener(FancyKeyPreferenceActivity activity) {
        this.activity = activity;
    }
}
