package com.drabeto.stylist.keyboard.font.Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.view.View;

import dont.do_.PreferenceKeys;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuBarAdTest {
    private static boolean adFailed(KeyboardHarness k) {
        return ReflectionHelpers.getField(k.ime, "nativeAdFailed");
    }

    @Test
    public void menuButtonHidesBarForAdThenShowsBarAndEmptiesSlot() {
        KeyboardHarness k = KeyboardHarness.plain();
        assertFalse(ShadowLog.getLogsForTag("AdFailedLoad").isEmpty());
        assertEquals(View.VISIBLE, k.ime.menuBar.getVisibility());

        k.ime.menuButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, k.ime.menuBar.getVisibility());
        assertTrue(adFailed(k));
        assertEquals(0, k.ime.adContainer.getChildCount());

        k.ime.adContainer.addView(new View(k.field.getContext()));
        k.ime.menuButton.performClick();
        assertEquals(View.VISIBLE, k.ime.menuBar.getVisibility());
        assertEquals(0, k.ime.adContainer.getChildCount());
    }

    @Test
    public void deleteToEmptyFieldHidesBarAndAsksForAd() {
        // Without word lookups, whose results also move the bar, only the cursor check moves it.
        KeyboardHarness.store(PreferenceKeys.SUGGESTIONS, false);
        KeyboardHarness k = KeyboardHarness.plain();
        k.type("ab");
        k.key(Keyboard.KEYCODE_DELETE);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("A", k.text());
        assertEquals(View.VISIBLE, k.ime.menuBar.getVisibility());
        assertFalse(adFailed(k));

        k.key(Keyboard.KEYCODE_DELETE);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("", k.text());
        assertEquals(View.GONE, k.ime.menuBar.getVisibility());
        assertTrue(adFailed(k));
        assertEquals(0, k.ime.adContainer.getChildCount());
    }
}
