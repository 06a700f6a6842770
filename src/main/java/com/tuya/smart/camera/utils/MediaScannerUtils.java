package com.tuya.smart.camera.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Tells the phone's media store of a file the camera saved, so that the album shows it. */
public class MediaScannerUtils {

    private final Context context;

    public MediaScannerUtils(Context context) {
        this.context = context;
    }

    /** Asks the media store to scan the file at {@code path} as {@code mimeType}; gives the path back. */
    public String notifyAlbum(String path, String mimeType) {
        if (path != null && context != null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{mimeType}, null);
        }
        return path;
    }
}
