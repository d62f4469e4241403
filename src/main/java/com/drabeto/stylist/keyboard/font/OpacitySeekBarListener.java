/*
 * Live opacity control for the background editor. Each progress change is committed under
 * KeyColorOpacity and the keyboard layout is re-applied to preview it. Since fromUser is not
 * checked, changes set in code do this too.
 */
package com.drabeto.stylist.keyboard.font;

import android.widget.SeekBar;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        editor.prefsEditor.putInt("KeyColorOpacity", progress);
        editor.prefsEditor.commit();
        editor.applyKeyboard(editor.keyboardLayout);
    }

    /**
     * Touch start and stop need no handling, because every progress change is already saved.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
    final BackgroundCustomeEditor editor;
    OpacitySeekBarListener(BackgroundCustomeEditor editor) {
        this.editor = editor;
    }
}
