package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Readies a photo the camera took: turned upright, in the file it was taken to.
 */
public class CameraImageUtils {

    /** The path of the upright photo ({@code path} itself). */
    public static String processImage(String path, Uri uri, Activity activity) {
        int degree = BitmapDecodeUtils.getRotationDegree(activity, uri);
        if (degree > 0) {
            Bitmap photo = BitmapDecodeUtils.decodeBitmap(uri, activity, 2048, new Rect(), false);
            if (photo != null) {
                Matrix matrix = new Matrix();
                matrix.setRotate(degree);
                FileUtils.saveBitmap(Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true), path);
            }
        }
        return path;
    }
}
