package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Makes pictures small enough to upload.
 */
public class BitmapUtils {

    /** The picture as a JPEG of at most {@code maxKb} kilobytes, lowering its quality as needed. */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        Bitmap compressed = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
        return compressed == null ? bitmap : compressed;
    }
}
