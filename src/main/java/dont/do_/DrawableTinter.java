package dont.do_;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Darkens a background image so that the white toolbar icons stay readable on it.
 */
public class DrawableTinter {

    public Drawable apply(Drawable drawable, Context context) {
        if (drawable == null) {
            return null;
        }
        // mutate keeps the filter from reaching other drawables that share the same state.
        Drawable tinted = drawable.mutate();
        // This lays black at 0x66 alpha, about 40%, over the image.
        tinted.setColorFilter(0x66000000, PorterDuff.Mode.SRC_ATOP);
        return tinted;
    }
}
