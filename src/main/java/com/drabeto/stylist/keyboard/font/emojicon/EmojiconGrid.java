/*
 * Shows the emoji of the emojicon library's People set as plain text cells in an eight-column
 * grid, and maps a tapped cell back to its Emojicon by position.
 */
package com.drabeto.stylist.keyboard.font.emojicon;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.github.rockerhieu.emojicon.emoji.People;

/**
 * A grid of the emojicon library's emoji.
 */
public class EmojiconGrid extends GridView {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    public EmojiconGrid(Context context) {
        super(context);
        setNumColumns(8);
        // This array and People.DATA share indexes, which lets the click handler look up
        // People.DATA[position] directly.
        String[] emoji = new String[People.DATA.length];
        for (int i = 0; i < emoji.length; i++) {
            emoji[i] = People.DATA[i].getEmoji();
        }
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emoji));
    }

    public void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
        // The listener is only called on a tap, so a null listener fails then and not here.
        setOnItemClickListener((parent, view, position, id) -> listener.onEmojiconClicked(People.DATA[position]));
    }
}
