/*
 * Sends a click on the emoji panel's icon to FancyKeyboard.handleBackspace, so that icon deletes
 * text like the backspace key.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.view.View;

import com.drabeto.stylist.keyboard.font.emojicon.EmojiconsView;

class EmojiconIconClickListener implements EmojiconsView.OnIconClickListener {
    final FancyKeyboard keyboard;

    EmojiconIconClickListener(FancyKeyboard fancyKeyboard) {
        this.keyboard = fancyKeyboard;
    }

    @Override
    public void onIconClick(View view) {
        this.keyboard.handleBackspace();
    }
}
