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
            return BitmapDecodeUtils.degreesOf(new ExifInterface(new ByteArrayInputStream(bytes)));
        } catch (IOException e) {
            return 0;
        }
    }

    public static boolean needsRotation(byte[] bytes) {
        return getRotation(bytes) != 0;
    }
}
