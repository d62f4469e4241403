/*
 * Holds a drawable with a position and size, and reports progress and activity.
 */
package dont.media;

import android.graphics.drawable.Drawable;

public interface DrawableBounds {
    void setDrawable(Drawable drawable);
    void setBounds(int x, int y, int width, int height);
    float getProgress();
    boolean isActive();
}
