/*
 * Applies the largest keyboard size: it records the clicked view as ResizeKeyboard's focusedView,
 * then runs a new ApplySizeTask with a SizeSelection that pairs the largestCheck view with the
 * largest-size label.
 */
package com.drabeto.stylist.keyboard.font;

import android.view.View;

class LargestResizeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

        keyboard.focusedView = v;


        // SizeSelection and ApplySizeTask are inner classes, so they are created through the
        // keyboard instance.
        ResizeKeyboard.SizeSelection sizeSelection = keyboard.new SizeSelection(keyboard.largestCheck, keyboard.getResources().getString(R.string.Keyboard_Zise_Largest));
        keyboard.new ApplySizeTask().execute(sizeSelection);
    }
    final ResizeKeyboard keyboard;
    LargestResizeClickListener(ResizeKeyboard keyboard) {
        this.keyboard = keyboard;
    }
}
