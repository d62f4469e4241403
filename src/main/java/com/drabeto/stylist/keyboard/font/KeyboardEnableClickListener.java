/*
 * Click handler on MainActivity. When this keyboard is already the selected input method, it opens
 * FancyKeyPreferenceActivity and finishes MainActivity so Back does not return to it; otherwise it
 * shows the system input method picker. The check uses the manager passed in, while the picker
 * uses one fetched from the application context.
 */
package com.drabeto.stylist.keyboard.font;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dont.do_.InputMethodHelper;

class KeyboardEnableClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

        if (InputMethodHelper.isKeyboardSelected(activity, inputMethodManager)) {

            activity.startActivity(new Intent(activity, FancyKeyPreferenceActivity.class));
            activity.finish();
        } else {
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showInputMethodPicker();
        }
    }
    final MainActivity activity;
    final InputMethodManager inputMethodManager;
    KeyboardEnableClickListener(MainActivity activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }
}
