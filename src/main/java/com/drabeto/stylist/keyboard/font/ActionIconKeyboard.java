/*
 * Builds a keyboard from an XML layout in which every key is a CheckableKey, and remembers the key
 * whose first code is 10 (the newline character) as the enter key. setActionIcon then changes that
 * key's icon to match the editor's IME action, and does nothing when the layout has no such key.
 * CheckableKey turns its on, sticky, modifier and pressed flags into drawable states and moves the
 * touch area of the cancel key.
 */
package com.drabeto.stylist.keyboard.font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

public class ActionIconKeyboard extends Keyboard {

    /**
     * Set by createKeyFromXml while the superclass constructor parses the layout. It must stay
     * without an initializer: a field initializer runs after super() and would reset it to null.
     */
    private Key enterKey;

    public ActionIconKeyboard(Context context, int layoutTemplateResId) {
        super(context, layoutTemplateResId);
    }

    public void setActionIcon(Resources resources, int options) {
        if (enterKey == null) {
            return;
        }

        // IME_FLAG_NO_ENTER_ACTION is kept in the mask, so when the editor sets that flag the
        // value matches no case and the key falls back to the return icon. For example, SEARCH
        // plus the flag shows the return arrow, not the search icon.
        int imeAction = options & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);

        int icon;
        switch (imeAction) {
            case EditorInfo.IME_ACTION_SEARCH:
                icon = R.drawable.ic_search_black;
                break;
            case EditorInfo.IME_ACTION_SEND:
                // Send, next and go remove the preview icon; search and the default case leave it
                // as it was.
                enterKey.iconPreview = null;
                icon = R.drawable.ic_send_black;
                break;
            case EditorInfo.IME_ACTION_NEXT:
                enterKey.iconPreview = null;
                icon = R.drawable.ic_navigate_next_black;
                break;
            case EditorInfo.IME_ACTION_GO:
                enterKey.iconPreview = null;
                icon = R.drawable.ic_play_arrow_black;
                break;
            default:
                icon = R.drawable.ic_keyboard_return_black;
                break;
        }
        enterKey.icon = resources.getDrawable(icon);
        // The label is cleared so the key draws only the icon.
        enterKey.label = null;
    }

    /**
     * A key whose drawable state follows its toggle and modifier flags, and whose hit area is
     * offset when it is the cancel key.
     */
    static class CheckableKey extends Key {
        private static final int[] CHECKABLE_CHECKED_STATE = {
                android.R.attr.state_checkable,
                android.R.attr.state_checked,};
        private static final int[] PRESSED_CHECKABLE_CHECKED_STATE = {
                android.R.attr.state_pressed,
                android.R.attr.state_checkable,
                android.R.attr.state_checked,};
        private static final int[] CHECKABLE_STATE = {
                android.R.attr.state_checkable,};
        private static final int[] PRESSED_CHECKABLE_STATE = {
                android.R.attr.state_pressed,
                android.R.attr.state_checkable,};
        private static final int[] SINGLE_STATE = {
                android.R.attr.state_single,};
        private static final int[] PRESSED_SINGLE_STATE = {
                android.R.attr.state_pressed,
                android.R.attr.state_single,
        };
        private static final int[] EMPTY_STATE = {};
        private static final int[] PRESSED_STATE = {
                android.R.attr.state_pressed,};

        String extraLabel = "";

        public CheckableKey(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        /**
         * Checks the flags in the order on, sticky, modifier, then plain pressed. The first flag
         * that is set picks the state set, using the pressed variant while the key is down. An
         * unpressed key with none of these flags gets the empty state.
         */
        @Override
        public int[] getCurrentDrawableState() {
            int[] states = EMPTY_STATE;
            if (on) {
                if (pressed) {
                    states = PRESSED_CHECKABLE_CHECKED_STATE;
                } else {
                    states = CHECKABLE_CHECKED_STATE;
                }
            } else if (sticky) {
                if (pressed) {
                    states = PRESSED_CHECKABLE_STATE;
                } else {
                    states = CHECKABLE_STATE;
                }
            } else if (modifier) {
                if (pressed) {
                    states = PRESSED_SINGLE_STATE;
                } else {
                    states = SINGLE_STATE;
                }
            } else if (pressed) {
                states = PRESSED_STATE;
            }
            return states;
        }

        @Override
        public boolean isInside(int x, int y) {
            // Shift the touch area of the cancel key by 10 pixels
            if (codes[0] == KEYCODE_CANCEL) {
                // Testing y minus 10 against the key bounds means a touch counts as inside from 10
                // pixels below the key's top to 10 pixels below its bottom.
                y = y - 10;
            }
            return super.isInside(x, y);
        }
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {

        // Every key becomes a CheckableKey. If several keys have first code 10, the last one
        // parsed becomes the enter key.
        Key key = new CheckableKey(res, parent, x, y, parser);
        if (key.codes[0] == 10) {
            enterKey = key;
        }
        return key;
    }
}
