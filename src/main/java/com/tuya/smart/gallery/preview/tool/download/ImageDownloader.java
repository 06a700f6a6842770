/*
 * Downloads an image to a local file and reports to a DownloadListener. It picks the target file,
 * enqueues the request on the shared OkHttp client, and copies the response body to the file in
 * 4096-byte chunks, sending percent progress when the length is known. It then sends success with
 * the file's absolute path, or failure. Every listener call runs on OkHttp's callback thread, not
 * the caller's.
 */
package com.tuya.smart.gallery.preview.tool.download;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.tuya.smart.android.network.TuyaSmartNetWork;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an image into the app's pictures folder, named as the last part of its address; the listener is told
 * on the network thread.
 */
public class ImageDownloader {

    public static void download(Context context, String imageUrl, final DownloadListener listener) {
        // External storage can be unavailable, so this may be null; the app's internal files
        // folder is then used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // For example, ".../a/photo.jpg" gives "photo.jpg"; with no path segment, the address's
        // hash code in decimal is used. A later download with the same name overwrites the file.
        String name = Uri.parse(imageUrl).getLastPathSegment();
        final File file = new File(dir != null ? dir : context.getFilesDir(),
                name != null ? name : String.valueOf(imageUrl.hashCode()));
        Request request = new Request.Builder().url(imageUrl).build();
        TuyaSmartNetWork.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // Closing the body, when there is one, releases the connection before failure is
                // reported.
                if (!response.isSuccessful() || body == null) {
                    if (body != null) {
                        body.close();
                    }
                    listener.onDownloadFailed();
                    return;
                }
                // This is -1 when the server sends no length.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[4096];
                    long done = 0;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        done += len;
                        // Progress is sent only for a known length, e.g. 2048 of 8192 bytes gives
                        // 2048*100/8192 = 25; multiplying first, in long, keeps small fractions
                        // from truncating to 0.
                        if (total > 0) {
                            listener.onDownloadProgress((int) (done * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    listener.onDownloadFailed();
                    return;
                }
                // This runs only after both streams have closed, so the whole body is in the file.
                listener.onDownloadSuccess(file.getAbsolutePath());
            }
        });
    }
}
