/*
 * Checks the theme grid and its colours. Picking cell 3 stores that index under
 * PreferenceKeys.THEME and at once recolours the top bar, the menu bar and the keys, even with a
 * background image stored. Cell 0 opens the background editor instead. Native graphics mode lets
 * pixel() read a really drawn colour, and a luminance check tests each theme's text colour against
 * its key colour.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.drabeto.stylist.keyboard.font.BackgroundCustomeEditor;
import com.drabeto.stylist.keyboard.font.BackgroundEditorTest;
import com.drabeto.stylist.keyboard.font.R;

import dont.do_.ColorHelper;
import dont.do_.PreferenceKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The theme grid: a picked colour is stored and repaints the keyboard at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeTest {

    @Test
    public void pickedThemeRepaintsTheKeyboardEvenOverABackgroundImage() throws Exception {
        // A background image is stored first, so the test shows that a picked theme colour still
        // wins over it.
        KeyboardHarness.store(PreferenceKeys.BACKGROUND_URI, BackgroundEditorTest.magentaImage().toString());
        // Starts from theme 0, so picking 3 is a real change.
        KeyboardHarness.store(PreferenceKeys.THEME, 0);
        KeyboardHarness k = KeyboardHarness.plain();
        k.ime.themeButton.performClick();
        k.ime.themeGrid.getAdapter().getView(3, null, k.ime.themeGrid).performClick();

        int theme = new ColorHelper(k.ime).getThemeColor(3);
        // The getInt default of 1 is not 3, so a missing value would fail this check.
        assertEquals(3, k.ime.getSharedPreferences(PreferenceKeys.PREFS_NAME, 0).getInt(PreferenceKeys.THEME, 1));
        assertEquals(theme, ((ColorDrawable) k.ime.topBar.getBackground()).getColor());
        assertEquals(theme, ((ColorDrawable) k.ime.menuBar.getBackground()).getColor());
        k.ime.realBoardButton.performClick();
        // Back on the keyboard view, its top-left pixel must be the theme colour.
        assertEquals(theme, pixel(k.ime.keyboardView));
    }

    @Test
    public void firstCellOpensTheBackgroundEditor() {
        KeyboardHarness k = KeyboardHarness.plain();
        k.ime.themeGrid.getAdapter().getView(0, null, k.ime.themeGrid).performClick();
        assertEquals(BackgroundCustomeEditor.class.getName(),
                shadowOf(k.ime.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void textReadsOnEveryKeyColour() {
        ColorHelper colors = new ColorHelper(KeyboardHarness.context());
        int themes = KeyboardHarness.context().getResources().getStringArray(R.array.Theme_Colors_Primary).length;
        for (int i = 0; i < themes; i++) {
            int key = colors.getKeyColor(i);
            int text = colors.getTextColor(i);
            double gap = Math.abs(luminance(key) - luminance(text));
            // For example, text of luminance 1.0 on a key of 0.5 gives a gap of 0.5 and passes,
            // while a key of 0.65 gives 0.35 and fails.
            assertTrue("theme " + i, gap > 0.4);
        }
    }

    static int pixel(View view) {
        // A view that has not been laid out has size 0, and Bitmap.createBitmap rejects 0, so each
        // side is at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(0, 0);
    }

    private static double luminance(int c) {
        // Weighted channel sum scaled to 0..1: pure red (255, 0, 0) gives 0.299, and white gives
        // 1.
        return (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255;
    }
}
