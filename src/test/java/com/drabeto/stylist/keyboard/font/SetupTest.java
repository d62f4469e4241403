/*
 * Drives the launcher screen, MainActivity, through the keyboard setup steps by faking
 * input-method state: ime() sets whose keyboard is enabled and whether it is the default.
 * PickerShadow counts picker showings, and the count is reset before each test. started() reports
 * and consumes one started intent per call, so a null result means nothing further was started.
 * The last test checks that the ad screens and the loading screen cope with ad loads that report
 * no fill, and that the ad layouts inflate.
 */
package com.drabeto.stylist.keyboard.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Installs PickerShadow for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SetupTest.PickerShadow.class)
public class SetupTest {
    /** Counts the input-method pickers shown, which Robolectric does not record. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so tests can read it without the shadow instance; it is cleared in reset because
         * it keeps its value between tests.
         */
        static int shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown++;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        PickerShadow.shown = 0;
    }

    /** Enables an input method of this app, or of another, and optionally makes it the default. */
    private void ime(String pkg, boolean isDefault) {
        // The service id is in package/.class short form. DEFAULT_INPUT_METHOD is set to it only
        // when isDefault is true; otherwise it is cleared.
        String service = pkg + "/.Keyboard.FancyKeyboard";
        // Replaces the enabled list with one entry, so each call overrides earlier ones.
        shadowOf(context.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(pkg, pkg + ".Keyboard.FancyKeyboard", "Fancy", null)));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                isDefault ? service : null);
    }

    private static void idle(long ms) {
        // Runs main-looper tasks due within ms, advancing the clock.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Gives the class name for explicit intents and the action otherwise, or null when nothing was
     * started.
     */
    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) return null;
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    /** Opens the launcher screen, which starts the loading screen over whatever it leaves open. */
    private static MainActivity launch() {
        // The first thing started must be AppLoading.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(AppLoading.class.getName(), started(main));
        return main;
    }

    @Test
    public void notEnabledOnlyEnableRowWorksAndPollsUntilEnabled() {
        ime("com.other.keyboard", true);
        MainActivity main = launch();
        View enableRow = main.findViewById(R.id.enablekeyboard);
        assertTrue(enableRow.isEnabled());
        assertFalse(main.findViewById(R.id.setDefault).isEnabled());

        // Opens the system input method settings. With nothing changed, one second passes with no
        // start; once the app is enabled, within 200 ms it brings MainActivity back with CLEAR_TOP
        // and ImeStep 1.
        enableRow.performClick();
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", started(main));
        idle(1000);
        assertNull(started(main));

        ime(context.getPackageName(), false);
        idle(200);
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        assertEquals(1, back.getIntExtra("ImeStep", 0));
    }

    @Test
    public void enabledNotDefaultOnlySelectRowWorksAndShowsPicker() {
        ime(context.getPackageName(), false);
        MainActivity main = launch();
        View selectRow = main.findViewById(R.id.setDefault);
        assertTrue(selectRow.isEnabled());
        assertFalse(main.findViewById(R.id.enablekeyboard).isEnabled());

        // While the app is enabled but not the default, a click only shows the picker; once it is
        // the default, a click opens the settings and finishes.
        selectRow.performClick();
        assertEquals(1, PickerShadow.shown);
        assertNull(started(main));

        ime(context.getPackageName(), true);
        selectRow.performClick();
        assertEquals(FancyKeyPreferenceActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void enabledDefaultOpensSettingsAndLoadingScreenAndCloses() {
        ime(context.getPackageName(), true);
        // Already enabled and default, so launching goes straight on to the settings screen.
        MainActivity main = launch();
        assertEquals(FancyKeyPreferenceActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void inputMethodChangePromptsUntilSelectedThenOpensSettings() {
        ime(context.getPackageName(), false);
        MainActivity main = launch();

        // While the app is not the default, a change broadcast shows the picker and a toast. After
        // it becomes the default, the count stays 1 and the settings screen opens.
        main.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        idle(0);
        assertEquals(1, PickerShadow.shown);
        assertEquals("Please Select Fancy Keyboard to Continue...", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        ime(context.getPackageName(), true);
        main.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        idle(0);
        assertEquals(1, PickerShadow.shown);
        assertEquals(FancyKeyPreferenceActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void adRequestsFailWithoutCrashAndAdLayoutsInflate() {
        Activity[] screens = {
                Robolectric.buildActivity(FancyKeyPreferenceActivity.class).setup().get(),
                Robolectric.buildActivity(VibrateandVolumeSettings.class).setup().get()};
        // Ad loads end in onAdFailedToLoad, so after 100 ms the placeholders are still empty.
        idle(100);
        for (Activity screen : screens) {
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.fl_adplaceholder)).getChildCount());
        }

        // With no interstitial to show, the loading screen closes instead of waiting.
        AppLoading loading = Robolectric.buildActivity(AppLoading.class).setup().get();
        idle(2000);
        assertTrue(loading.isFinishing());

        // The root of each ad layout must be a UnifiedNativeAdView.
        for (int layout : new int[]{R.layout.adview, R.layout.ad_unified, R.layout.ad_unified_meduim}) {
            assertTrue(LayoutInflater.from(screens[0]).inflate(layout, null) instanceof UnifiedNativeAdView);
        }
    }
}
