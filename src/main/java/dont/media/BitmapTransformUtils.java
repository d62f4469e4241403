package dont.media;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Bitmap scaling helpers, done by Glide's TransformationUtils. */
final class BitmapTransformUtils {
    static Bitmap fitCenter(BitmapPool pool, Bitmap toFit, int width, int height) {
        return TransformationUtils.fitCenter(pool, toFit, width, height);
    }
}
