package com.tuya.smart.community.choose_pic.listener;

/**
 * The end of one file upload: the temporary file id the cloud gave it, or why it failed. Called on
 * the uploading thread.
 */
public interface OnUploadFileListener {
    void onSuccess(String fileId);

    void onFailure(int errorCode, String errorMsg);
}
