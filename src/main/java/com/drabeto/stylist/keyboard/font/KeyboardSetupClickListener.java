/*
 * Setup button handler with three outcomes. If the keyboard is enabled and selected, it opens
 * FancyKeyPreferenceActivity and finishes MainActivity. If it is enabled but not selected, it
 * shows the input method picker. If it is not enabled, it opens the system input method settings
 * and calls scheduleImeCheck on an ImeCheckHandler.
 */
package com.drabeto.stylist.keyboard.font;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dont.do_.InputMethodHelper;

class KeyboardSetupClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        final InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The handler is built on every click but is used only on the not-enabled path.
        MainActivity.ImeCheckHandler imeCheckHandler = new MainActivity.ImeCheckHandler(activity, imm);

        if (InputMethodHelper.isKeyboardEnabled(activity.getApplicationContext(), imm)) {
            if (InputMethodHelper.isKeyboardSelected(activity, imm)) {

                activity.startActivity(new Intent(activity, FancyKeyPreferenceActivity.class));
                activity.finish();
            } else {
                InputMethodManager inputManager = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showInputMethodPicker();
            }
        } else {
            // The check is scheduled right after the settings screen is started; its timing is
            // decided inside MainActivity.ImeCheckHandler.
            activity.startActivity(new Intent("android.settings.INPUT_METHOD_SETTINGS"));
            imeCheckHandler.scheduleImeCheck();

        }
    }
    final MainActivity activity;
    KeyboardSetupClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
