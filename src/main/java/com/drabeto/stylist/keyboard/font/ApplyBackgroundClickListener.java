package com.drabeto.stylist.keyboard.font;

import android.view.View;
import android.widget.Toast;

import dont.do_.PreferenceKeys;

class ApplyBackgroundClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The chosen URI is committed synchronously before the editor closes, so the keyboard sees
        // it as soon as the screen is gone. With no new crop the stored URI stays.
        if (!editor.backgroundUri.isEmpty()) {
            editor.prefsEditor.putString(PreferenceKeys.BACKGROUND_URI, editor.backgroundUri);
        }
        editor.prefsEditor.commit();
        Toast.makeText(editor.getApplicationContext(), "Custom Background Theme Set", Toast.LENGTH_LONG).show();
        editor.finish();
    }
    final BackgroundCustomeEditor editor;
    ApplyBackgroundClickListener(BackgroundCustomeEditor editor) {
        this.editor = editor;
    }
}
