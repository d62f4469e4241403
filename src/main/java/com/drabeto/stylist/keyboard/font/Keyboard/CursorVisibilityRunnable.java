/*
 * Hides the menu bar, then requests a native ad if the field has no character on either side of
 * the cursor, or shows the bar again if it has one.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.view.View;

class CursorVisibilityRunnable implements Runnable {
    final FancyKeyboard keyboard;

    CursorVisibilityRunnable(FancyKeyboard fancyKeyboard) {
        this.keyboard = fancyKeyboard;
    }

    @Override
    public void run() {
        // One character on each side is enough to tell an empty field from a filled one; a sum of
        // 0 means empty.
        int cursorBeforeLen = this.keyboard.getCurrentInputConnection().getTextBeforeCursor(1, 0).length();
        int cursorAfterLen = this.keyboard.getCurrentInputConnection().getTextAfterCursor(1, 0).length();
        this.keyboard.menuBar.setVisibility(View.GONE);
        if (cursorBeforeLen + cursorAfterLen == 0) {
            this.keyboard.loadNativeAd();
        } else {
            this.keyboard.menuBar.setVisibility(View.VISIBLE);
        }
    }
}
