package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Finds the file of a photo: the path itself when that file is there, else the file the media store keeps
 * for the photo's address.
 */
public final class PhotoPathUtils {

    private PhotoPathUtils() {
    }

    public static String resolvePath(String path, Uri uri, Context context) {
        if (path != null && new File(path).exists()) {
            return path;
        }
        if (uri != null && "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (uri != null) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                    null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return path;
    }
}
