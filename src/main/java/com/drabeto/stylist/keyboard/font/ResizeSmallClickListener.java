/*
 * Handles a tap on the small size option. It records the tapped view as focusedView, then runs
 * ApplySizeTask with a SizeSelection that pairs smallCheck with the small size label.
 */
package com.drabeto.stylist.keyboard.font;

import android.view.View;

class ResizeSmallClickListener implements View.OnClickListener {
    final ResizeKeyboard keyboard;

    ResizeSmallClickListener(ResizeKeyboard resizeKeyboard) {
        this.keyboard = resizeKeyboard;
    }

    @Override
    public void onClick(View view) {
        this.keyboard.focusedView = view;
        this.keyboard.new ApplySizeTask().execute(this.keyboard.new SizeSelection(this.keyboard.smallCheck, this.keyboard.getResources().getString(R.string.Keyboard_Zise_Small)));
    }
}
