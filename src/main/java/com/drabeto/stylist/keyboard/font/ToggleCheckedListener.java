/*
 * Theme switch in the background editor. Checked stores theme 0; unchecked restores
 * savedSwitchState, or 1 when that is 0, so unchecking never stores 0. The value is copied into
 * switchState and committed, and updateButtonVisibility refreshes the buttons.
 */
package com.drabeto.stylist.keyboard.font;

import com.suke.widget.SwitchButton;

import dont.do_.PreferenceKeys;

class ToggleCheckedListener implements SwitchButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked)
    {
        if (isChecked) {
            editor.prefsEditor.putInt(PreferenceKeys.THEME, 0);
            editor.switchState = 0;
        } else {
            // Restore the previously saved state, falling back to 1
            if (editor.savedSwitchState!=0)
            {
                editor.prefsEditor.putInt(PreferenceKeys.THEME, editor.savedSwitchState);
                editor.switchState=editor.savedSwitchState;
            }
            else
            {
                // For example, a savedSwitchState of 3 restores 3, while 0 gives 1.
                editor.prefsEditor.putInt(PreferenceKeys.THEME, 1);
                editor.switchState = 1;
            }
        }
        editor.prefsEditor.commit();
        editor.updateButtonVisibility();
    }
    final BackgroundCustomeEditor editor;
    ToggleCheckedListener(BackgroundCustomeEditor editor) {
        this.editor = editor;
    }
}
