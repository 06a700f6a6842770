package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

/** Readies a camera photo for cropping. */
public final class CameraImageUtils {

    private CameraImageUtils() {
    }

    /**
     * Turns the photo at {@code path} upright where the camera saved it turned, in place; returns
     * the path of the photo to use.
     */
    public static String processImage(String path, Uri uri, Activity activity) {
        int degree = BitmapDecodeUtils.getRotationDegree(activity, uri);
        if (degree > 0) {
            Bitmap photo = BitmapDecodeUtils.decodeBitmap(uri, activity, 0, new Rect(), false);
            if (photo != null) {
                Matrix matrix = new Matrix();
                matrix.setRotate(degree);
                FileUtils.saveBitmap(Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true), path);
            }
        }
        return path;
    }
}
