package com.drabeto.stylist.keyboard.font;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.util.AttributeSet;

import dont.do_.ColorHelper;
import dont.do_.PreferenceKeys;

import java.io.InputStream;

/**
 * The keyboard view. It draws its keys itself: each key in the stored theme's key colour at the
 * alpha of the stored "KeyColorOpacity" (0 to 100), its label in the theme's text colour, over the
 * theme colour or, for theme 0, the background image.
 */
public class LatinKeyboardView extends KeyboardView {
    private final SharedPreferences prefs;
    private final ColorHelper colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF keyRect = new RectF();
    /**
     * Null means the theme colour is drawn behind the keys instead.
     */
    private Drawable backgroundImage;

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefs = context.getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE);
        colors = new ColorHelper(context);
        paint.setTextAlign(Paint.Align.CENTER);
        // This runs last because setupKeyboard reads prefs, which must already be assigned.
        setupKeyboard();
    }

    /**
     * Takes the background from the settings: the stored image for theme 0, else none.
     */
    public void setupKeyboard() {
        if (prefs.getInt(PreferenceKeys.THEME, 1) == 0) {
            // A missing or unreadable image leaves backgroundImage null, and onDraw then fills
            // with theme 0's colour.
            setBackgroundDrawableFromURI(Uri.parse(prefs.getString(PreferenceKeys.BACKGROUND_URI, "")));
        } else {
            backgroundImage = null;
        }
    }

    /**
     * Redraws the keys with the settings as they are stored now.
     */
    public void refresh() {
        setupKeyboard();
        invalidateAllKeys();
    }

    /**
     * Draws this image behind the keys. An image that cannot be opened leaves the plain theme colour.
     */
    public void setBackgroundDrawableFromURI(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            backgroundImage = Drawable.createFromStream(in, uri.toString());
        } catch (Exception e) {
            // This covers any failure to open or decode the image, so this method never throws.
            backgroundImage = null;
        }
        invalidateAllKeys();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The theme is read on every draw, but the image itself is reloaded only by setupKeyboard.
        int theme = prefs.getInt(PreferenceKeys.THEME, 1);
        if (theme == 0 && backgroundImage != null) {
            backgroundImage.setBounds(0, 0, getWidth(), getHeight());
            backgroundImage.draw(canvas);
        } else {
            canvas.drawColor(colors.getThemeColor(theme));
        }
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        // Multiplying before dividing matters: the default 20 gives 20 * 255 / 100 = 51, while
        // dividing first would give 0.
        int alpha = prefs.getInt("KeyColorOpacity", 20) * 255 / 100;
        for (Keyboard.Key key : keyboard.getKeys()) {
            float left = getPaddingLeft() + key.x;
            float top = getPaddingTop() + key.y;
            // The 2-pixel inset on each side leaves a 4-pixel gap between neighbouring keys.
            keyRect.set(left + 2, top + 2, left + key.width - 2, top + key.height - 2);
            // setColor also sets the alpha, so setAlpha has to come after it.
            paint.setColor(colors.getKeyColor(theme));
            // A pressed key is drawn fully opaque.
            paint.setAlpha(key.pressed ? 255 : alpha);
            canvas.drawRoundRect(keyRect, 8, 8, paint);
            if (key.icon != null) {
                // The icon is clipped to the key size and centred, so a 48-wide icon on a 40-wide
                // key is drawn 40 wide.
                int w = Math.min(key.icon.getIntrinsicWidth(), key.width);
                int h = Math.min(key.icon.getIntrinsicHeight(), key.height);
                int x = (int) keyRect.centerX() - w / 2;
                int y = (int) keyRect.centerY() - h / 2;
                key.icon.setBounds(x, y, x + w, y + h);
                key.icon.draw(canvas);
            } else if (key.label != null) {
                String label = key.label.toString();
                // Only one-character labels are upper-cased; longer labels stay as they are.
                if (keyboard.isShifted() && label.length() == 1) {
                    label = label.toUpperCase();
                }
                // Resetting the colour also resets the alpha, so labels are drawn opaque whatever
                // the key opacity.
                paint.setColor(colors.getTextColor(theme));
                paint.setTextSize(key.height * 0.4f);
                // ascent is negative, so subtracting half of descent plus ascent centres the text
                // vertically on the key.
                canvas.drawText(label, keyRect.centerX(), keyRect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }
}
