/*
 * Drives the emoji popup through a bound keyboard. One key code opens the popup over the keyboard
 * view, taps on its grid add emoji after the typed word, and its second child deletes. The
 * toolbar's other tabs close it again. Each test builds its own harness, so no popup state carries
 * from one test to the next.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import io.github.rockerhieu.emojicon.emoji.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The emoji popup of the keyboard bound to a field.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

    @Test
    public void tappedEmojiFollowTheWordInOrderAndBackspaceDeletes() {
        KeyboardHarness k = KeyboardHarness.plain();
        k.type("ok");
        // Key code -99999 opens the popup. The keyboard view turns INVISIBLE rather than GONE, so
        // it still takes up its space.
        k.key(-99999);
        assertTrue(k.ime.emojiPopup.isShowing());
        assertEquals(View.INVISIBLE, k.ime.keyboardView.getVisibility());

        ViewGroup content = (ViewGroup) k.ime.emojiPopup.getContentView();
        GridView grid = (GridView) content.getChildAt(0);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 5, 5);
        // The word reads "Ok" because auto-caps raised the first letter. The emoji of positions 0
        // and 5 follow in tap order, and the cursor ends after the last one.
        String first = "Ok" + People.DATA[0].getEmoji();
        assertEquals(first + People.DATA[5].getEmoji(), k.text());
        assertEquals(k.text().length(), k.field.getSelectionStart());

        content.getChildAt(1).performClick();
        // The delete is checked only after idling the main looper, which runs any work the click
        // posted.
        ShadowLooper.idleMainLooper();
        assertEquals(first, k.text());
    }

    @Test
    public void otherTabsCloseThePopup() {
        KeyboardHarness k = KeyboardHarness.plain();
        k.ime.smileyButton.performClick();
        assertTrue(k.ime.emojiPopup.isShowing());
        k.ime.fancyButton.performClick();
        assertFalse(k.ime.emojiPopup.isShowing());

        k.ime.smileyButton.performClick();
        // realBoardButton closes the popup and also makes the keyboard view VISIBLE again.
        k.ime.realBoardButton.performClick();
        assertFalse(k.ime.emojiPopup.isShowing());
        assertEquals(View.VISIBLE, k.ime.keyboardView.getVisibility());
    }
}
