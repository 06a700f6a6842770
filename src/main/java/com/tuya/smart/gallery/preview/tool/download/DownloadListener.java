package com.tuya.smart.gallery.preview.tool.download;

/**
 * The course of one image download: its progress in percent, then the saved file or a failure.
 */
public interface DownloadListener {
    void onDownloadFailed();

    void onDownloadProgress(int progress);

    void onDownloadSuccess(String filePath);
}
