/*
 * Handles a tap on the medium size option. It records the tapped view as focusedView, then runs
 * ResizeKeyboard's ApplySizeTask with a SizeSelection that pairs mediumCheck with the medium size
 * label.
 */
package com.drabeto.stylist.keyboard.font;

import android.view.View;

class ResizeMediumClickListener implements View.OnClickListener {
    final ResizeKeyboard keyboard;

    ResizeMediumClickListener(ResizeKeyboard resizeKeyboard) {
        this.keyboard = resizeKeyboard;
    }

    @Override
    public void onClick(View view) {
        this.keyboard.focusedView = view;
        this.keyboard.new ApplySizeTask().execute(this.keyboard.new SizeSelection(this.keyboard.mediumCheck, this.keyboard.getResources().getString(R.string.Keyboard_Zise_Medium)));
    }
}
