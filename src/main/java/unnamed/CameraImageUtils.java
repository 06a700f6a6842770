package unnamed;

import android.app.Activity;
import android.net.Uri;

/** Pictures the camera took. */
public class CameraImageUtils {

    /**
     * The path of the camera's picture, ready to be picked up: the camera wrote it to path, and pickers turn
     * it upright themselves (by its rotation degree).
     */
    public static String processImage(String path, Uri uri, Activity activity) {
        return path;
    }
}
