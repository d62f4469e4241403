package com.drabeto.stylist.keyboard.font;

import android.view.View;

/**
 * Records the clicked view, then runs an ApplySizeTask with the smallest size option.
 */
class ResizeButtonListener implements View.OnClickListener {
    final ResizeKeyboard keyboard;

    ResizeButtonListener(ResizeKeyboard resizeKeyboard) {
        this.keyboard = resizeKeyboard;
    }

    @Override
    public void onClick(View v) {
        this.keyboard.focusedView = v;
        // Builds the selection from smallestCheck and its label string on each click.
        ResizeKeyboard.SizeSelection selection = this.keyboard.new SizeSelection(this.keyboard.smallestCheck, this.keyboard.getResources().getString(R.string.Keyboard_Zise_Smallest));
        this.keyboard.new ApplySizeTask().execute(selection);
    }
}
