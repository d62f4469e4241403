/*
 * Stacks the emoji grid over a full-width delete label in a vertical layout on a dark grey
 * background. EmojiPopup reaches both children through the package-private fields to attach its
 * listeners.
 */
package com.drabeto.stylist.keyboard.font.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The emoji popup's content: the emoji grid above a backspace icon.
 */
public class EmojiconsView extends LinearLayout {

    public interface OnIconClickListener {
        void onIconClick(android.view.View view);
    }

    final EmojiconGrid grid;
    final TextView backspace;

    public EmojiconsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.DKGRAY);
        grid = new EmojiconGrid(context);
        // Height 0 with weight 1 gives the grid all the height that the wrapped delete row leaves,
        // so the row stays visible however many emoji rows there are.
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        backspace = new TextView(context);
        backspace.setText("\u232b Delete");
        backspace.setTextColor(Color.WHITE);
        backspace.setGravity(Gravity.CENTER);
        backspace.setPadding(0, 16, 0, 16);
        addView(backspace, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        // The method reference adapts the local listener to View.OnClickListener, and evaluating
        // it on a null listener throws here rather than on a tap.
        backspace.setOnClickListener(listener::onIconClick);
    }
}
