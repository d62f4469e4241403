/*
 * Checks font styling and word suggestions on a bound keyboard. A font picked from the fancy grid
 * changes each typed letter through FontHelper, and the choice lives in the shared static
 * Constants.selectedFontIndex, which the @After method resets. The suggestion tests type one
 * letter at a time and wait for each background lookup to report. They then drive the strip view
 * with raw touch events and draw passes, because a touched word is only marked when the strip
 * draws.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.view.MotionEvent;
import android.view.View;

import dont.do_.Constants;
import dont.do_.FontHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * Fancy fonts and word suggestions on the keyboard bound to a field.
 */
@RunWith(RobolectricTestRunner.class)
public class FontAndSuggestionTest {

    @After
    public void plainLetters() {
        // Resets the shared static index that two tests here change, so every test starts from the
        // same font state.
        Constants.selectedFontIndex = -1;
    }

    @Test
    public void pickedFontStylesTypedLetters() {
        KeyboardHarness k = KeyboardHarness.plain();
        k.ime.fancyButton.performClick();
        // Builds the view of cell 1 straight from the adapter and clicks it, without laying out
        // the grid. The click returns the keyboard view, as the next line checks.
        k.ime.fancyFontsGrid.getAdapter().getView(1, null, k.ime.fancyFontsGrid).performClick();
        assertEquals(View.VISIBLE, k.ime.keyboardView.getVisibility());
        k.type("ab");
        assertEquals("\uD835\uDC00\uD835\uDC1B", k.text()); // bold A, bold b
        // Delete removes the whole two-char surrogate pair of the last styled letter, never half
        // of it.
        k.key(Keyboard.KEYCODE_DELETE);
        assertEquals("\uD835\uDC00", k.text());
        k.type("b");

        k.ime.fancyButton.performClick();
        // Cell 0 switches styling off. Text already typed keeps its style, and only the new letter
        // is plain.
        k.ime.fancyFontsGrid.getAdapter().getView(0, null, k.ime.fancyFontsGrid).performClick();
        k.type("c");
        assertEquals("\uD835\uDC00\uD835\uDC1Bc", k.text());
    }

    @Test
    public void applyFontMapsLettersOnlyAndByCodePoint() {
        FontHelper fonts = new FontHelper(KeyboardHarness.context());
        String bold = fonts.getFonts().get(1).get("fontvalue");
        assertEquals("Bold", fonts.getFontNames().get(1));
        // applyFont maps letters only: the space, the digit and '!' pass through unchanged, while
        // each mapped letter becomes a two-char pair.
        assertEquals("\uD835\uDC19\uD835\uDC1A 9!", FontHelper.applyFont(bold, "Za 9!"));
        // This font maps letters to single chars. The same call works for both fonts, so mapping
        // goes by code point and not by a fixed width.
        String circled = fonts.getFonts().get(fonts.getFonts().size() - 2).get("fontvalue");
        assertEquals("\u24B6\u24E9", FontHelper.applyFont(circled, "Az"));

        // An index equal to the font count is out of range. Typing then stays plain, and the first
        // letter is still capitalised.
        Constants.selectedFontIndex = fonts.getFonts().size();
        KeyboardHarness k = KeyboardHarness.plain();
        k.type("ab");
        assertEquals("Ab", k.text());
    }

    @Test
    public void candidatesFillTheStripAndAPickReplacesTheWord() {
        KeyboardHarness k = KeyboardHarness.plain();
        typeWords(k, "hel");
        assertTrue(k.ime.suggestions.contains("hello"));
        // The menu bar is GONE while candidates fill the strip.
        assertEquals(View.GONE, k.ime.menuBar.getVisibility());
        View strip = k.ime.suggestionFrame.getChildAt(0);

        String first = k.ime.suggestions.get(0);
        // The draw between DOWN and UP marks the touched word, and the UP then picks it. The pick
        // replaces the partial word and adds a space.
        strip.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        strip.draw(new Canvas(Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)));
        strip.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(first + " ", k.text());
    }

    @Test
    public void aScrolledStripMarksNoWordUntilTouched() {
        KeyboardHarness k = KeyboardHarness.plain();
        typeWords(k, "in");
        View strip = k.ime.suggestionFrame.getChildAt(0);
        // A drag from x 300 to x 200 scrolls the strip, leaving a positive scroll offset.
        strip.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0));
        strip.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 200, 10, 0));
        strip.onTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 200, 10, 0));
        assertTrue(strip.getScrollX() > 0);
        // a tap too quick for a frame picks nothing; the next frame has no touch to mark
        strip.onTouchEvent(MotionEvent.obtain(100, 100, MotionEvent.ACTION_DOWN, 200, 10, 0));
        strip.onTouchEvent(MotionEvent.obtain(100, 150, MotionEvent.ACTION_UP, 200, 10, 0));
        strip.draw(new Canvas(Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)));
        // selectedIndex is read by reflection. -1 means no candidate is marked.
        assertEquals(-1, (int) ReflectionHelpers.getField(strip, "selectedIndex"));
    }

    @Test
    public void aLateLookupLeavesTheNewerSuggestions() {
        KeyboardHarness k = KeyboardHarness.plain();
        typeWords(k, "h");
        // A lookup for "h" is built now but run after "hel" is typed. It must not replace the
        // newer list, so every suggestion must still contain "hel".
        WordLoader late = new WordLoader(k.ime, "h");
        typeWords(k, "el");
        late.run();
        assertTrue(k.ime.suggestions.stream().allMatch(s -> s.contains("hel")));
    }

    @Test
    public void candidatesAreShortestFirst() {
        KeyboardHarness k = KeyboardHarness.plain();
        typeWords(k, "in");
        Integer[] lengths = k.ime.suggestions.stream().map(String::length).toArray(Integer[]::new);
        Integer[] sorted = lengths.clone();
        Arrays.sort(sorted);
        // Needs more than two candidates. The lengths in display order must then equal their
        // sorted copy.
        assertTrue(lengths.length > 2);
        assertEquals(Arrays.asList(sorted), Arrays.asList(lengths));
    }

    /** Types letter by letter, each time until its word lookup is shown: lookups run on threads of their own. */
    private static void typeWords(KeyboardHarness k, String letters) {
        for (char c : letters.toCharArray()) {
            // The counter is reset before each key, so the wait is for this key's lookup and not
            // an earlier one.
            k.ime.suggestionCount = 0;
            k.key(c);
            // await fails the test if no lookup reports within its limit.
            KeyboardHarness.await(() -> k.ime.suggestionCount > 0);
        }
    }
}
