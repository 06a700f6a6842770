package unnamed;

import android.content.Context;

import java.io.File;

/** Where the app keeps the files it writes for itself. */
public final class FileStorage {
    private FileStorage() {
    }

    /** The app's own files folder, ending with a separator. */
    public static String getDirPath(Context context) {
        return context.getFilesDir().getPath() + File.separator;
    }
}
