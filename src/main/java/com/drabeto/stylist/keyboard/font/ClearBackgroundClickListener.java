/*
 * Removes the custom background: it stores an empty BACKGROUND_URI, commits it, passes the stored
 * value to the keyboard preview, then re-applies the current layout so the preview redraws.
 */
package com.drabeto.stylist.keyboard.font;

import android.net.Uri;
import android.view.View;

import dont.do_.PreferenceKeys;

class ClearBackgroundClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        editor.prefsEditor.putString(PreferenceKeys.BACKGROUND_URI, "");
        editor.prefsEditor.commit();
        // The value is read back after the commit, so the preview gets exactly what was stored.
        editor.keyboardView.setBackgroundDrawableFromURI(Uri.parse(editor.prefs.getString(PreferenceKeys.BACKGROUND_URI, "")));

        editor.applyKeyboard(editor.keyboardLayout);
    }
    final BackgroundCustomeEditor editor;
    ClearBackgroundClickListener(BackgroundCustomeEditor editor) {
        this.editor = editor;
    }
}
