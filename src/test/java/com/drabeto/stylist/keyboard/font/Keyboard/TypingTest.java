/*
 * Types on keyboards bound to plain, password and number fields. The tests check the text, the
 * shift key's state through its icon resource, the key layout and the toolbar panels. Keys are
 * found in the current keyboard by their first code, so a layout counts as numeric or letters by
 * whether it holds a '1' or a 'q' key. AUTO_CAPS is switched off only after the two harnesses that
 * rely on automatic capitals have been built.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.drabeto.stylist.keyboard.font.FancyKeyPreferenceActivity;
import com.drabeto.stylist.keyboard.font.R;

import dont.do_.PreferenceKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Typing on FancyKeyboard bound to a field: letters, shift, delete, separators, layouts, toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class TypingTest {

    @Test
    public void typesLettersWithShiftAndSeparators() {
        KeyboardHarness k = KeyboardHarness.plain();
        k.type("hi");
        k.key(Keyboard.KEYCODE_SHIFT);
        k.type("a");
        // Auto-caps raised the first 'h', and one shift raised only the next letter, giving "HiA".
        assertEquals("HiA", k.text());
        k.type(" b.");
        // Space and '.' go in as typed and end the current word.
        assertEquals("HiA b.", k.text());
        k.type("c");
        // KEYCODE_CANCEL leaves the text unchanged and no composing span remains.
        k.key(Keyboard.KEYCODE_CANCEL);
        assertEquals("HiA b.c", k.text());
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(k.field.getText()));
    }

    @Test
    public void oneShiftShiftsOneLetterDoubleShiftLocksCapsAndSlowSecondTapDoesNot() throws Exception {
        KeyboardHarness k = KeyboardHarness.plain();
        k.type("h");
        k.key(Keyboard.KEYCODE_SHIFT);
        k.key(Keyboard.KEYCODE_SHIFT);
        // Two quick shifts lock caps, shown by the capslock icon, so both later letters come out
        // capital.
        assertEquals(R.drawable.icon_shift_capslock, shiftIcon(k));
        k.type("ab");
        assertEquals("HAB", k.text());

        KeyboardHarness slow = KeyboardHarness.plain();
        slow.type("h");
        slow.key(Keyboard.KEYCODE_SHIFT);
        assertEquals(R.drawable.icon_shift_shifted, shiftIcon(slow));
        // With 850 ms between taps, the second tap turns shift off instead of locking it.
        Thread.sleep(850);
        slow.key(Keyboard.KEYCODE_SHIFT);
        assertEquals(R.drawable.icon_shift_unshifted, shiftIcon(slow));
        slow.type("ab");
        assertEquals("Hab", slow.text());

        // With AUTO_CAPS off, the first letter stays lower case, while shift still raises one
        // letter.
        KeyboardHarness.store(PreferenceKeys.AUTO_CAPS, false);
        KeyboardHarness noCaps = KeyboardHarness.plain();
        noCaps.type("go");
        noCaps.key(Keyboard.KEYCODE_SHIFT);
        noCaps.type("od");
        assertEquals("goOd", noCaps.text());
    }

    @Test
    public void deleteTrimsTheWordThenSendsDel() {
        KeyboardHarness k = KeyboardHarness.plain();
        k.type("ab cd");
        // The first delete trims one letter from the word being typed, so "Ab cd" becomes "Ab c".
        k.key(Keyboard.KEYCODE_DELETE);
        assertEquals("Ab c", k.text());
        k.key(Keyboard.KEYCODE_DELETE);
        // The second delete takes 'c'. The third, with no word left, deletes the space, leaving
        // "Ab".
        k.key(Keyboard.KEYCODE_DELETE);
        assertEquals("Ab", k.text());
    }

    @Test
    public void passwordLettersAreCommittedWithoutLookup() {
        EditText password = KeyboardHarness.field();
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        KeyboardHarness k = KeyboardHarness.in(password);
        k.type("ab");
        // Letters go straight into the field: there is no composing span, and no suggestion list
        // is ever made.
        assertEquals("Ab", k.text());
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(k.field.getText()));
        assertNull(k.ime.suggestions);
        k.type(" c");
        // Delete after the typed " c" removes only the 'c'.
        k.key(Keyboard.KEYCODE_DELETE);
        assertEquals("Ab ", k.text());
    }

    @Test
    public void layoutKeysSwitchKeyboards() {
        KeyboardHarness k = KeyboardHarness.plain();
        // Each layout code is checked only through the keys of the layout it leaves: '1' after
        // -9999, no '1' after -9997, and 'q' after -9998.
        k.key(-9999);
        assertTrue(has(k, '1'));
        k.key(-9997);
        assertFalse(has(k, '1'));
        k.key(-9998);
        assertTrue(has(k, 'q'));
        // KEYCODE_MODE_CHANGE goes from the letter layout to the numeric one and back.
        k.key(Keyboard.KEYCODE_MODE_CHANGE);
        assertTrue(has(k, '1'));
        k.key(Keyboard.KEYCODE_MODE_CHANGE);
        assertTrue(has(k, 'q'));

        EditText number = KeyboardHarness.field();
        number.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A number field opens on a layout with a '1' key before any key is pressed.
        assertTrue(has(KeyboardHarness.in(number), '1'));
    }

    @Test
    public void enterIconFollowsTheImeAction() {
        KeyboardHarness k = KeyboardHarness.plain();
        // IME_FLAG_NO_ENTER_ACTION overrides the SEARCH action, so the last case expects the plain
        // return icon.
        int[][] cases = {{EditorInfo.IME_ACTION_SEARCH, R.drawable.ic_search_black},
                {EditorInfo.IME_ACTION_SEND, R.drawable.ic_send_black},
                {EditorInfo.IME_ACTION_NEXT, R.drawable.ic_navigate_next_black},
                {EditorInfo.IME_ACTION_GO, R.drawable.ic_play_arrow_black},
                {EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_ENTER_ACTION, R.drawable.ic_keyboard_return_black}};
        for (int[] c : cases) {
            EditorInfo info = new EditorInfo();
            info.inputType = InputType.TYPE_CLASS_TEXT;
            info.imeOptions = c[0];
            // Restarts input with each imeOptions value through both start calls, then reads the
            // icon of the key with code 10, the newline char.
            k.ime.onStartInput(info, true);
            k.ime.onStartInputView(info, true);
            assertEquals(c[1], shadowOf(key(k, 10).icon).getCreatedFromResId());
        }
    }

    @Test
    public void toolbarSwitchesPanels() {
        KeyboardHarness k = KeyboardHarness.plain();
        FancyKeyboard ime = k.ime;
        ime.fancyButton.performClick();
        assertEquals(View.VISIBLE, ime.fancyFontsGrid.getVisibility());
        assertEquals(View.GONE, ime.keyboardView.getVisibility());
        ime.giphyButton.performClick();
        assertEquals(View.VISIBLE, ime.giphyGrid.getVisibility());
        assertEquals(View.GONE, ime.fancyFontsGrid.getVisibility());
        ime.themeButton.performClick();
        assertEquals(View.VISIBLE, ime.themeGrid.getVisibility());
        ime.realBoardButton.performClick();
        assertEquals(View.VISIBLE, ime.keyboardView.getVisibility());
        assertEquals(View.GONE, ime.themeGrid.getVisibility());
        // realBoardButton's alpha is 1 once its panel is shown.
        assertEquals(1f, ime.realBoardButton.getAlpha(), 0);
        ime.settingButton.performClick();
        assertEquals(FancyKeyPreferenceActivity.class.getName(),
                shadowOf(ime.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static Keyboard.Key key(KeyboardHarness k, int code) {
        for (Keyboard.Key key : k.ime.keyboardView.getKeyboard().getKeys()) {
            // Matches on the first code only. Returns null when no key has the code, which has()
            // turns into false.
            if (key.codes[0] == code) {
                return key;
            }
        }
        return null;
    }

    private static boolean has(KeyboardHarness k, char c) {
        return key(k, c) != null;
    }

    private static int shiftIcon(KeyboardHarness k) {
        // getCreatedFromResId tells which drawable resource the shift key's icon was made from.
        return shadowOf(key(k, Keyboard.KEYCODE_SHIFT).icon).getCreatedFromResId();
    }
}
