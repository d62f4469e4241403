/*
 * Runs the app end to end. It starts GifSearchServer on stubs/gifs at port 8765, launches
 * MainActivity from the package's launch intent and saves a screenshot. It then types the text
 * property into a keyboard from KeyboardHarness.plain(), prints the field and saves a screenshot
 * of the keyboard. The server is stopped in finally even when a step fails.
 */
package com.drabeto.stylist.keyboard.font;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.drabeto.stylist.keyboard.font.Keyboard.KeyboardHarness;

import gifserver.GifSearchServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here: opens the launcher screen, binds the keyboard to a
 * text field, types -Dtext through the keys and prints what the field holds. Screenshots go to
 * target/. Run: mvn -q test -Dtest=Start -Dtext=hello
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        GifSearchServer server = GifSearchServer.start(new File("stubs/gifs"), 8765);
        try {
            // Uses the launch intent so MainActivity starts as a launcher would start it.
            Intent launch = KeyboardHarness.context().getPackageManager()
                    .getLaunchIntentForPackage(KeyboardHarness.context().getPackageName());
            Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            save(main.getWindow().getDecorView(), "target/main-screen.png");

            KeyboardHarness keyboard = KeyboardHarness.plain();
            // Falls back to "hello" when -Dtext is not given.
            keyboard.type(System.getProperty("text", "hello"));
            System.out.println(keyboard.text());
            save(keyboard.ime.keyboardView.getRootView(), "target/keyboard.png");
        } finally {
            server.stop();
        }
    }

    private static void save(View view, String path) throws Exception {
        // A view not yet laid out is measured 720 px wide, which is 360 dp at xhdpi density 2 and
        // matches the configured qualifiers. Its height is left unspecified so it takes what it
        // needs.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // try-with-resources closes the file; PNG is lossless, so the quality of 100 has no
        // effect.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
