package com.drabeto.stylist.keyboard.font.emojicon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The emoji keyboard: a popup at the bottom of the keyboard's window that lists the emoji, with a
 * backspace icon.
 */
public class EmojiPopup extends PopupWindow {
    private final View rootView;
    private final EmojiconsView emojiconsView;

    public EmojiPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        emojiconsView = new EmojiconsView(context);
        setContentView(emojiconsView);
    }

    /**
     * True while the emoji keyboard is on screen.
     */
    public boolean isKeyboardOpen() {
        // This reports the PopupWindow's own showing state.
        return isShowing();
    }

    /**
     * The new size takes effect the next time the popup is shown.
     */
    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void setOnEmojiClickListener(EmojiconGrid.OnEmojiconClickedListener listener) {
        emojiconsView.grid.setOnEmojiconClickedListener(listener);
    }

    public void setOnBackspaceClickListener(EmojiconsView.OnIconClickListener listener) {
        emojiconsView.setOnIconClickListener(listener);
    }

    public void showAtBottom() {
        // rootView supplies the window; the 0, 0 offsets place the popup flush with the bottom
        // edge.
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }
}
