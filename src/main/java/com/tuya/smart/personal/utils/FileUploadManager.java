package com.tuya.smart.personal.utils;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.choose_pic.bean.TokenInfoBean;
import com.tuya.smart.community.choose_pic.listener.OnUploadFileListener;

import java.io.File;

import unnamed.ChoosePicUploader;

/**
 * Uploads a local file through the cloud's file upload: a token for the kind of file, then the file. One manager
 * serves the app until it is released.
 */
public class FileUploadManager {
    private static FileUploadManager instance;
    private final ChoosePicUploader uploader = new ChoosePicUploader();

    public interface UploadListener {
        /** The id the cloud knows the uploaded file by. */
        void onSuccess(String url);

        void onFailure(String code, String error);
    }

    public static synchronized FileUploadManager getInstance() {
        if (instance == null) {
            instance = new FileUploadManager();
        }
        return instance;
    }

    /** Uploads the file at localPath as a file of the kind subjectType. */
    public void upload(String subjectType, String localPath, final UploadListener listener) {
        uploader.requestToken(subjectType, new Business.ResultListener<TokenInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, TokenInfoBean token, String apiName) {
                listener.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, TokenInfoBean token, String apiName) {
                uploader.uploadFile(token, new File(localPath), new OnUploadFileListener() {
                    @Override
                    public void onSuccess(String fileId) {
                        listener.onSuccess(fileId);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        listener.onFailure(String.valueOf(errorCode), errorMsg);
                    }
                });
            }
        });
    }

    /** Ends the shared manager: the answers still on their way are dropped, and the next getInstance makes a new one. */
    public void release() {
        uploader.onDestroy();
        synchronized (FileUploadManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
