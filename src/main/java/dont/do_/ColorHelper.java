package dont.do_;

import android.content.Context;
import android.graphics.Color;

import com.drabeto.stylist.keyboard.font.R;

/**
 * Colours of a theme index: the theme colour from Theme_Colors_Primary, the key colour from
 * Theme_Colors_Dark, and a text colour that reads on the key.
 */
public class ColorHelper {
    private final String[] primary;
    private final String[] dark;

    public ColorHelper(Context context) {
        // Both arrays are indexed by the same theme; an index beyond either array throws.
        primary = context.getResources().getStringArray(R.array.Theme_Colors_Primary);
        dark = context.getResources().getStringArray(R.array.Theme_Colors_Dark);
    }

    public int getThemeColor(int theme) {
        return Color.parseColor(primary[theme]);
    }

    public int getKeyColor(int theme) {
        return Color.parseColor(dark[theme]);
    }

    /** Black on a light key, white on a dark one. */
    public int getTextColor(int theme) {
        int key = getKeyColor(theme);
        // For key colour #808080 this gives 128, so the text is white; for #FFFF00 it gives 225,
        // so the text is black.
        int luminance = (299 * Color.red(key) + 587 * Color.green(key) + 114 * Color.blue(key)) / 1000;
        return luminance > 150 ? Color.BLACK : Color.WHITE;
    }
}
