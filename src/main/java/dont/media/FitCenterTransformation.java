/*
 * Scales bitmaps to fit centered within the requested size, using the pool for the output bitmap.
 * The constant ID identifies the transformation: its bytes, encoded with the inherited CHARSET,
 * feed the disk cache key, and its string hash is the hashCode. Any two instances are equal, so
 * equal objects always share a hash and a cache key.
 */
package dont.media;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Fit-center bitmap transformation; the id string serves as its cache key and hash.
 */
public class FitCenterTransformation extends BitmapTransformation {
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.FitCenter";

    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    protected Bitmap transform(
            BitmapPool pool,
            Bitmap toTransform,
            int outWidth,
            int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Compares type only, since the class has no state.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
