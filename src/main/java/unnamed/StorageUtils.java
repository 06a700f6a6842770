package unnamed;

import android.content.Context;

import com.tuya.smart.sdk.TuyaSdk;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public class StorageUtils {

    /** The app's own file folder. */
    public static String getRootPath() {
        return TuyaSdk.getApplication().getFilesDir().getAbsolutePath();
    }

    /** The app's cache folder on shared storage, or null without one; {@code type} names a sub folder. */
    public static File getCacheDir(Context context, String type) {
        File dir = context.getExternalCacheDir();
        return dir == null || type == null ? dir : new File(dir, type);
    }
}
