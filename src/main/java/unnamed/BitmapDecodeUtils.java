package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Reads pictures from their address, no larger than they need to be. */
public class BitmapDecodeUtils {

    /**
     * The picture at uri, scaled down by powers of two until its longer side is at most maxSize; null when it
     * can't be read. outPadding receives the picture's nine-patch padding; with lowMemory it is read as RGB_565.
     */
    public static Bitmap decodeBitmap(Uri uri, Context context, int maxSize, Rect outPadding, boolean lowMemory) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, context, outPadding, options);
        options.inSampleSize = 1;
        while (maxSize > 0 && Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        if (lowMemory) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        return decode(uri, context, outPadding, options);
    }

    private static Bitmap decode(Uri uri, Context context, Rect outPadding, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, outPadding, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** How far the picture at uri is to be turned to stand upright, in degrees; 0 when it does not say. */
    public static int getRotationDegree(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
