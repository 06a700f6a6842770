package unnamed;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** Reads a JPEG's orientation tag from its bytes: the degrees it must be turned to stand upright. */
public final class ExifUtils {
    private ExifUtils() {
    }

    public static int getRotation(byte[] bytes) {
        try {
            switch (new ExifInterface(new ByteArrayInputStream(bytes)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static boolean needsRotation(byte[] bytes) {
        return getRotation(bytes) != 0;
    }
}
