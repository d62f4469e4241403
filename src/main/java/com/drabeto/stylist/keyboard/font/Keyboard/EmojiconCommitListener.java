package com.drabeto.stylist.keyboard.font.Keyboard;

import com.drabeto.stylist.keyboard.font.emojicon.EmojiconGrid;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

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
        // A cursor position of 1 leaves the cursor just after the inserted text.
        this.keyboard.getCurrentInputConnection().commitText(emojicon.getEmoji(), 1);
    }

}
