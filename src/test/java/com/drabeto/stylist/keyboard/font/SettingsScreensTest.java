/*
 * Checks that the settings, resize and sound screens write SharedPreferences and that a keyboard
 * from KeyboardHarness.plain() follows them in key height, key preview, vibration length and key
 * tone. Screens are built with setupActivity and driven by synthetic touches that idle the main
 * looper, so posted work runs before anything is asserted. setUp makes every media source playable
 * and names each asset descriptor by its offset, which lets assertPlays compare what a player
 * loaded with the expected sound file. reshow hides and shows the input window again so an
 * existing keyboard picks up newly stored values.
 */
package com.drabeto.stylist.keyboard.font;

import static com.drabeto.stylist.keyboard.font.Keyboard.KeyboardHarness.store;
import static dont.do_.PreferenceKeys.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.drabeto.stylist.keyboard.font.Keyboard.KeyboardHarness;
import com.drabeto.stylist.keyboard.font.Keyboard.MenuBarAdTest;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.function.Supplier;

/** The three settings screens and how the keyboard follows what they store. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The five check marks of ResizeKeyboard, largest to smallest; tests loop over them to assert
     * that exactly one mark is on, or none is.
     */
    private static final int[] CHECKS = {R.id.selected_largest, R.id.selected_large, R.id.selected_medium,
            R.id.selected_small, R.id.selected_smallest};
    /**
     * Drawable resource ids compared with the result of check(), which is the resource an
     * ImageView's drawable was created from.
     */
    private static final int ON = R.drawable.ic_check_circle_black_24dp, OFF = R.drawable.ic_uncheck_circle_black_24dp;
    /**
     * Read after screen actions to see what they stored.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Mode 0 is MODE_PRIVATE.
        prefs = KeyboardHarness.context().getSharedPreferences(PREFS_NAME, 0);
        // Any asset plays; a data source names the asset by its offset in the apk
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The descriptor itself is ignored, so the player's source and the source assertPlays
        // expects are equal exactly when their offsets are equal.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
    }

    @Test
    public void settingsScreenSwitchesReachTheKeyboardAndRowsOpenScreens() {
        // PREVIEW starts on, so the keypreview tap below turns it off, which is why the keyboard
        // checked later has preview disabled.
        store(PREVIEW, true);
        FancyKeyPreferenceActivity screen = setupActivity(FancyKeyPreferenceActivity.class);
        // Without the storage permission, opening the screen requests it with request code 23.
        assertEquals(23, shadowOf(screen).getLastRequestedPermission().requestCode);
        tap(screen.findViewById(R.id.keypreview));
        tap(screen.findViewById(R.id.autocapital));
        tap(screen.findViewById(R.id.suggestion));
        // Parallel arrays: clicking rows[i] must start opened[i]. getNextStartedActivity consumes
        // one intent per call, so each pass sees only the intent from its own click.
        int[] rows = {R.id.linear_resize, R.id.linear_keyboard_background, R.id.vibrateringsetup};
        Class<?>[] opened = {ResizeKeyboard.class, BackgroundCustomeEditor.class, VibrateandVolumeSettings.class};
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }

        // Built after the taps so it reads the changed values; typing "a" and getting "a" shows
        // that no capital was inserted after the autocapital tap.
        KeyboardHarness k = KeyboardHarness.plain();
        k.type("a");
        assertEquals("a", k.text());
        assertFalse(k.ime.keyboardView.isPreviewEnabled());
        assertEquals(View.VISIBLE, k.ime.getWindow().findViewById(R.id.menubar).getVisibility());

        // Once READ_EXTERNAL_STORAGE is granted, a second screen makes no request, so the last
        // requested permission is null.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FancyKeyPreferenceActivity granted = setupActivity(FancyKeyPreferenceActivity.class);
        assertEquals(null, shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void loadedAdsShowTheirCallToAction() {
        // Each listener is called directly with an ad from MenuBarAdTest.ad and must put that ad's
        // call to action into its own screen's ad_call_to_action button.
        FancyKeyPreferenceActivity settings = setupActivity(FancyKeyPreferenceActivity.class);
        new NativeAdLoadedListener(settings).onUnifiedNativeAdLoaded(MenuBarAdTest.ad("Install"));
        VibrateandVolumeSettings sound = setupActivity(VibrateandVolumeSettings.class);
        new AdLoadedCallback(sound).onUnifiedNativeAdLoaded(MenuBarAdTest.ad("Install"));
        for (Activity screen : new Activity[]{settings, sound}) {
            assertEquals("Install", ((Button) screen.findViewById(R.id.ad_call_to_action)).getText().toString());
        }
    }

    @Test
    public void resizeRowStoresSizeMovesCheckAndResizesKeyboard() throws Exception {
        ResizeKeyboard screen = setupActivity(ResizeKeyboard.class);
        screen.findViewById(R.id.linear_largest).performClick();
        // the marks change on the main thread only, so not while it waits here
        Thread.sleep(300);
        // Right after the click, the medium mark (the default) is still on, which shows the change
        // is posted rather than immediate; await then polls until the largest mark turns on.
        assertEquals(ON, check(screen, R.id.selected_medium));
        KeyboardHarness.await(() -> check(screen, R.id.selected_largest) == ON);
        assertEquals(OFF, check(screen, R.id.selected_medium));
        assertEquals("Largest", prefs.getString(KEYBOARD_SIZE, null));
        // 64 dp is the Largest height, the same value used in the size table of
        // sizeStringPicksKeyboardsAndUnknownSizeChangesNothing.
        assertEquals(dp(64), keyHeight(KeyboardHarness.plain()));
    }

    @Test
    public void soundAndVibrationScreenStoresGivesSamplesAndKeyboardPlaysTone() throws Exception {
        VibrateandVolumeSettings screen = setupActivity(VibrateandVolumeSettings.class);
        // From the unset state, each tap turns its switch on and shows the three setup sections.
        // The same taps at the end of the test turn both switches off and hide the sections again.
        tap(screen.findViewById(R.id.vibratekeypress));
        tap(screen.findViewById(R.id.touchsound));
        assertTrue(prefs.getBoolean(VIBRATE, false));
        assertTrue(prefs.getBoolean(KEY_SOUND, false));
        assertSections(screen, View.VISIBLE);

        MaterialSpinner spinner = screen.findViewById(R.id.keytoneselector);
        // The spinner must offer exactly the sound_names array, in the same order.
        assertEquals(Arrays.asList(screen.getResources().getStringArray(R.array.sound_names)), spinner.getItems());
        ListView list = spinner.getListView();
        // "Pop" is found by searching the adapter rather than by a fixed position, so reordering
        // the array does not break the test.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Pop".equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        }
        assertEquals("Pop", prefs.getString(SOUND_MODE, null));

        View vibrateBar = screen.findViewById(R.id.keyvibrateratio);
        // A touch on the last pixel sets the bar to its maximum: 100 is stored and a 100 ms sample
        // vibration plays. A touch at x 0 gives a 1 ms sample.
        touch(vibrateBar, vibrateBar.getWidth() - 1);
        assertEquals(100f, prefs.getFloat(VIBRATE_DURATION, 0), 0);
        assertEquals(100, shadowOf(screen.getSystemService(Vibrator.class)).getMilliseconds());
        touch(vibrateBar, 0);
        assertEquals(1, shadowOf(screen.getSystemService(Vibrator.class)).getMilliseconds());
        View volumeBar = screen.findViewById(R.id.keysoundratio);
        // A touch at half the width gives about 0.5. The 0.05 tolerance allows for the touch not
        // landing on exactly half the range, and the value read back is what both players must
        // use.
        touch(volumeBar, volumeBar.getWidth() / 2f);
        float volume = prefs.getFloat(SOUND_VOLUME, 0);
        assertEquals(0.5f, volume, 0.05f);
        // The supplier is read again after waiting, so a player created after the touch is still
        // the one checked.
        assertPlays(() -> screen.mediaPlayer, "pop", volume);

        KeyboardHarness k = KeyboardHarness.plain();
        k.type("a");
        // The keyboard's private mediaPlayer field is read by reflection; a key press must play
        // the same tone at the same stored volume.
        assertPlays(() -> ReflectionHelpers.getField(k.ime, "mediaPlayer"), "pop", volume);

        tap(screen.findViewById(R.id.vibratekeypress));
        tap(screen.findViewById(R.id.touchsound));
        assertFalse(prefs.getBoolean(VIBRATE, true) || prefs.getBoolean(KEY_SOUND, true));
        assertSections(screen, View.GONE);
    }

    @Test
    public void keyPressFollowsStoredFeedbackOnNextShowing() throws Exception {
        KeyboardHarness k = KeyboardHarness.plain();
        store(VIBRATE, true);
        store(VIBRATE_DURATION, 35f);
        store(KEY_SOUND, true);
        store(SOUND_MODE, "Tick");
        store(SOUND_VOLUME, 0.7f);
        // Values stored after the keyboard is built take effect only once it is shown again; after
        // that, one key press vibrates for 35 ms and plays "tick" at 0.7.
        reshow(k);
        k.type("a");
        assertEquals(35, shadowOf(k.ime.getSystemService(Vibrator.class)).getMilliseconds());
        assertPlays(() -> ReflectionHelpers.getField(k.ime, "mediaPlayer"), "tick", 0.7f);
    }

    @Test
    public void sizeStringPicksKeyboardsAndUnknownSizeChangesNothing() {
        KeyboardHarness k = KeyboardHarness.plain();
        String[] sizes = {"Largest", "Large", "Medium", "Small", "Smallest", "Huge"};
        // Parallel to sizes. "Huge" is not a known size, so the height stays at the 40 dp left by
        // "Smallest" from the previous pass.
        int[] heights = {64, 58, 52, 46, 40, 40};
        for (int i = 0; i < sizes.length; i++) {
            store(KEYBOARD_SIZE, sizes[i]);
            reshow(k);
            // letters, then symbols, then shifted symbols
            for (int code : new int[]{-9999, -9997, -9998}) {
                // The height is checked before each key press switches keyboards, so the letters,
                // symbols and shifted-symbols keyboards must all share one size. sizes[i] names
                // the failing size.
                assertEquals(sizes[i], dp(heights[i]), keyHeight(k));
                k.key(code);
            }
        }
        ResizeKeyboard screen = setupActivity(ResizeKeyboard.class);
        // With "Huge" stored, the resize screen turns no mark on and leaves the stored string
        // unchanged.
        for (int id : CHECKS) {
            assertEquals(OFF, check(screen, id));
        }
        assertEquals("Huge", prefs.getString(KEYBOARD_SIZE, null));
    }

    @Test
    public void nothingStoredGivesTheDefaults() {
        KeyboardHarness k = KeyboardHarness.plain();
        k.type("a");
        // Defaults: 52 dp keys (Medium), preview on, and no vibration (0 ms).
        assertEquals(dp(52), keyHeight(k));
        assertTrue(k.ime.keyboardView.isPreviewEnabled());
        assertEquals(0, shadowOf(k.ime.getSystemService(Vibrator.class)).getMilliseconds());
        VibrateandVolumeSettings sound = setupActivity(VibrateandVolumeSettings.class);
        assertSections(sound, View.GONE);
        // Default volume 0.2, default vibration 20 and default tone "Basic".
        assertEquals(0.2f, ((IndicatorSeekBar) sound.findViewById(R.id.keysoundratio)).getProgressFloat(), 0.001f);
        assertEquals(20f, ((IndicatorSeekBar) sound.findViewById(R.id.keyvibrateratio)).getProgressFloat(), 0.01f);
        assertEquals("Basic", ((MaterialSpinner) sound.findViewById(R.id.keytoneselector)).getText().toString());
        // opened last: ResizeKeyboard stores the size it shows
        ResizeKeyboard resize = setupActivity(ResizeKeyboard.class);
        for (int id : CHECKS) {
            // Medium is the only mark that is on.
            assertEquals(id == R.id.selected_medium ? ON : OFF, check(resize, id));
        }
    }

    /**
     * Hiding and then showing makes the input method go through showing again, so it reads the
     * stored values once more; idling runs whatever that posts.
     */
    private static void reshow(KeyboardHarness k) {
        k.ime.hideWindow();
        k.ime.showWindow(true);
        ShadowLooper.idleMainLooper();
    }

    /**
     * A tap is a touch at the horizontal center.
     */
    private static void tap(View v) {
        touch(v, v.getWidth() / 2f);
    }

    /**
     * Sends a down and an up at the same time and point, halfway down the view. On a seek bar, x
     * chooses the value. Idling runs the click handlers and any updates they post.
     */
    private static void touch(View v, float x) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, v.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * All three setup sections must share the given visibility.
     */
    private static void assertSections(VibrateandVolumeSettings screen, int visibility) {
        for (int id : new int[]{R.id.vibratesetup, R.id.soundtonesetup, R.id.soundsetup}) {
            assertEquals(visibility, screen.findViewById(id).getVisibility());
        }
    }

    /**
     * Returns the resource id the mark's drawable was created from, for comparison with ON and
     * OFF.
     */
    private static int check(ResizeKeyboard screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Height in pixels of the first key of the keyboard now shown.
     */
    private static int keyHeight(KeyboardHarness k) {
        return k.ime.keyboardView.getKeyboard().getKeys().get(0).height;
    }

    /**
     * Converts dp to pixels, rounded; for example, at density 2.0, dp(52) is 104.
     */
    private static int dp(int dp) {
        return Math.round(dp * KeyboardHarness.context().getResources().getDisplayMetrics().density);
    }

    /**
     * Waits until the player is STARTED, then checks that its source is the KeySounds asset for
     * the tone and that its left volume matches exactly.
     */
    private static void assertPlays(Supplier<MediaPlayer> player, String tone, float volume) throws Exception {
        KeyboardHarness.await(() -> shadowOf(player.get()).getState() == ShadowMediaPlayer.State.STARTED);
        AssetFileDescriptor fd = KeyboardHarness.context().getAssets().openFd("KeySounds/" + tone + ".ogg");
        ShadowMediaPlayer shadow = shadowOf(player.get());
        assertEquals(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()), shadow.getDataSource());
        assertEquals(volume, shadow.getLeftVolume(), 0);
    }
}
