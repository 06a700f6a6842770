package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads pictures from their address: sized down to fit, and the way they were taken. */
public final class BitmapDecodeUtils {

    private BitmapDecodeUtils() {
    }

    /**
     * The picture at {@code uri}, sampled down until neither side exceeds {@code maxSize}; its
     * padding goes to {@code padding}. Null when it can't be read.
     */
    public static Bitmap decodeBitmap(Uri uri, Context context, int maxSize, Rect padding, boolean mutable) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, padding, options);
            }
            int sample = 1;
            while (maxSize > 0 && Math.max(options.outWidth, options.outHeight) / sample > maxSize) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            options.inMutable = mutable;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, padding, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** How far the picture at {@code uri} must turn to stand upright: 0, 90, 180 or 270. */
    public static int getRotationDegree(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            return degreesOf(new ExifInterface(in));
        } catch (IOException | SecurityException e) {
            return 0;
        }
    }

    /** The turn a picture's orientation tag asks for: 0, 90, 180 or 270. */
    static int degreesOf(ExifInterface exif) {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
