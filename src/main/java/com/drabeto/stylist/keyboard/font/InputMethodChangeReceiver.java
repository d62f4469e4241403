/*
 * Reacts to the system broadcast sent when the input method changes. If this keyboard is not the
 * selected one, it shows a toast and reopens the input method picker, so each change that leaves
 * another keyboard selected brings the picker back. Otherwise it asks the current MainActivity
 * instance to open the keyboard settings, and any exception from that call is discarded.
 */
package com.drabeto.stylist.keyboard.font;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import dont.do_.InputMethodHelper;

public class InputMethodChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.INPUT_METHOD_CHANGED")) {

            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (!InputMethodHelper.isKeyboardSelected(context, inputMethodManager)) {
                Toast.makeText(context, "Please Select Fancy Keyboard to Continue...", Toast.LENGTH_LONG).show();
                inputMethodManager.showInputMethodPicker();
            } else {

                try {
                    MainActivity.getInstance().openKeyboardSettings();
                } catch (Exception e) {

                }

            }
        }
    }
}
