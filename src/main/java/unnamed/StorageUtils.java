package unnamed;

import android.content.Context;

import java.io.File;

/** Where the app keeps its files. */
public final class StorageUtils {

    private StorageUtils() {
    }

    /** The app's own storage folder, without a trailing separator. */
    public static String getRootPath() {
        Context context = AppContextProvider.getAppContext();
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /** The app's cache folder, or its sub-folder {@code name} when one is given. */
    public static File getCacheDir(Context context, String name) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        if (name != null) {
            dir = new File(dir, name);
            dir.mkdirs();
        }
        return dir;
    }
}
