package com.tuya.smart.community.choose_pic.listener;

/**
 * The end of one file's upload: the temporary file id the cloud gave it, or why it failed.
 */
public interface OnUploadFileListener {
    void onSuccess(String fileId);

    void onFailure(int errorCode, String errorMsg);
}
