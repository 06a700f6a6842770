package unnamed;

import android.content.Context;

import com.tuya.smart.sdk.TuyaSdk;

import java.io.File;

/** Where the app keeps its files. */
public class StorageUtils {

    /** The app's own folder on the shared storage, or its private one when there is none. */
    public static String getRootPath() {
        File dir = TuyaSdk.getApplication().getExternalFilesDir(null);
        return (dir != null ? dir : TuyaSdk.getApplication().getFilesDir()).getAbsolutePath();
    }

    /** The app's cache folder, or the named folder in it; null when the storage has none. */
    public static File getCacheDir(Context context, String name) {
        File cache = context.getExternalCacheDir();
        return cache == null || name == null ? cache : new File(cache, name);
    }
}
