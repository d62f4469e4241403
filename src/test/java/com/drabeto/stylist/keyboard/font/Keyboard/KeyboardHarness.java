/*
 * Builds a FancyKeyboard service under Robolectric, binds it to a text field, and types on it by
 * calling the listener methods the keyboard view calls. Construction gives the service and its
 * window one shared token, then starts input and shows the window. Every key press ends by idling
 * the main looper, so the work it posted has run. await polls a condition while pumping the looper
 * for background results, and store writes to the preferences file the tests set before building a
 * harness.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import dont.do_.PreferenceKeys;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Binds FancyKeyboard to a text field the way the system does (BUILD.md item 8) and types on it.
 */
public final class KeyboardHarness {
    public final FancyKeyboard ime;
    public final EditText field;
    public final EditorInfo info;

    public KeyboardHarness(EditText field, EditorInfo info, InputConnection ic) {
        this.field = field;
        this.info = info;
        // create() runs onCreate only; input is started by hand below.
        ime = Robolectric.buildService(FancyKeyboard.class).create().get();
        IBinder token = new Binder();
        // The same token goes to the service field and to its window, as a system bind would give
        // both.
        ReflectionHelpers.setField(ime, "mToken", token);
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, token));
        // The keyboard gets the connection and EditorInfo before the window is shown.
        ime.onCreateInputMethodInterface().startInput(ic, info);
        ime.showWindow(true);
        // Runs the work posted during start and show.
        ShadowLooper.idleMainLooper();
    }

    /** A text field on a screen of its own. */
    public static EditText field() {
        // windowFocusChanged(true) gives the activity window focus before the field asks for
        // focus.
        Activity host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        EditText field = new EditText(host);
        host.setContentView(field);
        field.requestFocus();
        return field;
    }

    /** The keyboard shown in this field. */
    public static KeyboardHarness in(EditText field) {
        EditorInfo info = new EditorInfo();
        // The connection is made from the same EditorInfo the keyboard receives, so field
        // attributes such as the input type reach it.
        return new KeyboardHarness(field, info, field.onCreateInputConnection(info));
    }

    public static KeyboardHarness plain() {
        return in(field());
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void store(String key, Object value) {
        android.content.SharedPreferences.Editor editor = context().getSharedPreferences(PreferenceKeys.PREFS_NAME, 0).edit();
        // Chooses the putter by runtime class. Any other type goes through putString and fails its
        // String cast with ClassCastException.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, (String) value);
        // commit() writes synchronously, so a harness built right after sees the value.
        editor.commit();
    }

    /** Presses the keys that send these chars, as the keyboard view does. */
    public void type(String text) {
        for (char c : text.toCharArray()) {
            key(c);
        }
    }

    public void key(int code) {
        // Calls onPress, onKey and onRelease in order, with the code as the only entry of the
        // codes array.
        ime.onPress(code);
        ime.onKey(code, new int[]{code});
        ime.onRelease(code);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the background work makes this true, 10 s at most. */
    public static void await(BooleanSupplier done) {
        // 500 rounds of 20 ms make the 10 s limit. The condition is checked before each round, so
        // a condition that is already true costs no wait.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(20_000_000);
        }
        // Fails the test if the condition is still false when the limit runs out.
        assertTrue(done.getAsBoolean());
    }

    public String text() {
        return field.getText().toString();
    }
}
