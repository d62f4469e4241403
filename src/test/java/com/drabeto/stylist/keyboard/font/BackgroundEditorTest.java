/*
 * Drives the background editor activity under Robolectric with native graphics, so that drawn
 * pixels can be read, and checks the outcome in the keyboard's shared settings. One test feeds a
 * generated magenta PNG through the cropper activity into the editor, confirms it, and checks the
 * stored theme and URI and the top-left pixel of a newly built keyboard view. The other test flips
 * the background switch and uses clear and cancel to check which theme and URI are kept.
 */
package com.drabeto.stylist.keyboard.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.drabeto.stylist.keyboard.font.Keyboard.KeyboardHarness;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import dont.do_.PreferenceKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The background editor: pick an image through the cropper, apply it, and the keyboard shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundEditorTest {

    private static SharedPreferences prefs() {
        return KeyboardHarness.context().getSharedPreferences(PreferenceKeys.PREFS_NAME, 0);
    }

    /** A small magenta PNG in the app's files. */
    public static Uri magentaImage() throws Exception {
        // The file has a fixed name, so each call overwrites the previous image.
        File image = new File(KeyboardHarness.context().getFilesDir(), "bg.png");
        Bitmap magenta = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        magenta.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(image)) {
            magenta.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(image);
    }

    @Test
    public void pickedImageBecomesTheKeyboardBackground() throws Exception {
        Uri uri = magentaImage();

        BackgroundCustomeEditor editor = Robolectric.buildActivity(BackgroundCustomeEditor.class).setup().get();
        flip(editor, true);
        editor.galleryButton.performClick();
        ShadowActivity.IntentForResult toCropper = shadowOf(editor).getNextStartedActivityForResult();
        // The gallery button must start the cropper for a result with this request code.
        assertEquals(203, toCropper.requestCode);

        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, toCropper.intent).setup().get();
        ShadowActivity.IntentForResult toPicker = shadowOf(cropper).getNextStartedActivityForResult();
        // Feeds the picked URI back to the cropper as the picker's answer, then hands the
        // cropper's result code and intent to the editor.
        shadowOf(cropper).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(editor).receiveResult(toCropper.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        editor.confirmButton.performClick();

        // With default 1, this passes only if 0 was really stored.
        assertEquals(0, prefs().getInt(PreferenceKeys.THEME, 1));
        assertEquals(uri.toString(), prefs().getString(PreferenceKeys.BACKGROUND_URI, ""));
        assertTrue(editor.isFinishing());
        // The keyboard is built after the settings are saved, so its LatinKeyboardView constructor
        // reads theme 0 and loads the stored image.
        KeyboardHarness k = KeyboardHarness.plain();
        assertEquals(Color.MAGENTA, pixel(k.ime.keyboardView));

        // confirming again without a new image keeps this one
        Robolectric.buildActivity(BackgroundCustomeEditor.class).setup().get().confirmButton.performClick();
        assertEquals(uri.toString(), prefs().getString(PreferenceKeys.BACKGROUND_URI, ""));

        // an image that can no longer be opened leaves the bar black
        new File(uri.getPath()).delete();
        assertEquals(Color.BLACK, ((ColorDrawable) KeyboardHarness.plain().ime.getWindow().findViewById(R.id.topbar).getBackground()).getColor());
    }

    /** Flips the switch as a user does; its listener runs once the switch's animation ends. */
    private static void flip(BackgroundCustomeEditor editor, boolean on) {
        editor.backgroundSwitch.setChecked(on);
        ShadowLooper.idleMainLooper();
    }

    private static int pixel(LatinKeyboardView view) {
        // The view must already have a nonzero size, since createBitmap rejects zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Pixel (0, 0) lies outside every key, because key rectangles start 2 px inside the
        // padding, so on theme 0 it shows the stretched background image.
        return bitmap.getPixel(0, 0);
    }

    @Test
    public void switchAndCancelRestoreTheEarlierTheme() {
        prefs().edit().putInt(PreferenceKeys.THEME, 3).putString(PreferenceKeys.BACKGROUND_URI, "old").commit();
        BackgroundCustomeEditor editor = Robolectric.buildActivity(BackgroundCustomeEditor.class).setup().get();
        flip(editor, true);
        assertEquals(0, prefs().getInt(PreferenceKeys.THEME, 1));
        flip(editor, false);
        assertEquals(3, prefs().getInt(PreferenceKeys.THEME, 1));
        flip(editor, true);
        editor.clearButton.performClick();
        // With default "x", this passes only if an empty string was stored.
        assertEquals("", prefs().getString(PreferenceKeys.BACKGROUND_URI, "x"));
        editor.cancelButton.performClick();
        // After cancel, the theme and the URI are back to what the test stored first: 3 and "old".
        assertEquals(3, prefs().getInt(PreferenceKeys.THEME, 1));
        assertEquals("old", prefs().getString(PreferenceKeys.BACKGROUND_URI, ""));

        prefs().edit().putInt(PreferenceKeys.THEME, 0).commit();
        BackgroundCustomeEditor fromImage = Robolectric.buildActivity(BackgroundCustomeEditor.class).setup().get();
        flip(fromImage, false);
        // Default 0 ensures that 1 was actually written when switching off from theme 0.
        assertEquals(1, prefs().getInt(PreferenceKeys.THEME, 0));
    }
}
