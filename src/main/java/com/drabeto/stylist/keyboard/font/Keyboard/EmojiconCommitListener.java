package com.drabeto.stylist.keyboard.font.Keyboard;

import com.drabeto.stylist.keyboard.font.emojicon.EmojiconGrid;

import dont.do_.Emojicon;

/**
 * Types the tapped emoji into the current field.
 */
class EmojiconCommitListener implements EmojiconGrid.OnEmojiconClickedListener {
    final FancyKeyboard keyboard;

    EmojiconCommitListener(FancyKeyboard fancyKeyboard) {
        this.keyboard = fancyKeyboard;
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // A cursor position of 0 leaves the cursor just before the inserted text.
        this.keyboard.getCurrentInputConnection().commitText(emojicon.getEmoji(), 0);
    }

}
