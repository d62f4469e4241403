/*
 * Opens the BackgroundCustomeEditor screen from FancyKeyPreferenceActivity, which stays in the
 * back stack.
 */
package com.drabeto.stylist.keyboard.font;

import android.content.Intent;
import android.view.View;

class OpenBackgroundEditorClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, BackgroundCustomeEditor.class));
    }
    final FancyKeyPreferenceActivity activity;
    OpenBackgroundEditorClickListener(FancyKeyPreferenceActivity activity) {
        this.activity = activity;
    }
}
