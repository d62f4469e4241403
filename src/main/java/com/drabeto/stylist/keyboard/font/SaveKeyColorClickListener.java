/*
 * Restores the editor's saved settings and closes it. Opacity is reset to 20, the background URI
 * and theme go back to savedBackgroundUri and savedSwitchState, and switchState is set to match.
 * Each step is committed before finish.
 */
package com.drabeto.stylist.keyboard.font;

import android.view.View;

import dont.do_.PreferenceKeys;

class SaveKeyColorClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        editor.prefsEditor.putInt("KeyColorOpacity", 20);
        editor.prefsEditor.commit();
        editor.prefsEditor.putString(PreferenceKeys.BACKGROUND_URI, editor.savedBackgroundUri);
        editor.prefsEditor.commit();
        editor.prefsEditor.putInt(PreferenceKeys.THEME,editor.savedSwitchState);
        editor.switchState=editor.savedSwitchState;
        editor.prefsEditor.commit();
        editor.finish();
    }
    final BackgroundCustomeEditor editor;
    SaveKeyColorClickListener(BackgroundCustomeEditor editor) {
        this.editor = editor;
    }
}
