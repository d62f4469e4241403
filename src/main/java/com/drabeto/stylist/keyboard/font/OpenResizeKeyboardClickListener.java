/*
 * Opens the ResizeKeyboard screen from FancyKeyPreferenceActivity, which stays in the back stack.
 */
package com.drabeto.stylist.keyboard.font;

import android.content.Intent;
import android.view.View;

class OpenResizeKeyboardClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ResizeKeyboard.class));
    }
    final FancyKeyPreferenceActivity activity;
    OpenResizeKeyboardClickListener(FancyKeyPreferenceActivity activity) {
        this.activity = activity;
    }
}
