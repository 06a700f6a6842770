package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Files of pictures: deleting one, saving a picture as one. */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }

    /** Saves {@code bitmap} as a JPEG at {@code path}, making its folder; false when it can't be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
