/*
 * Cloud camera that, after a local MP4 recording stops successfully, has the saved file scanned
 * into the device album. It then hands the caller the path returned by that scan instead of the
 * raw result string.
 */
package com.tuya.smart.camera.biz.impl;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.cloud.TYCloudCamera;
import com.tuya.smart.camera.utils.AppUtils;
import com.tuya.smart.camera.utils.MediaScannerUtils;

public class InternalTYCloudCamera extends TYCloudCamera {
    @Override
    public int stopRecordLocalMp4(OperationDelegateCallBack callBack) {
        return super.stopRecordLocalMp4(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                MediaScannerUtils mediaScanner = new MediaScannerUtils(AppUtils.getContext());
                // The caller receives this returned path, not the original data string.
                String path = mediaScanner.notifyAlbum(data, "video/mp4");
                if (null != callBack) {
                    callBack.onSuccess(sessionId, requestId, path);
                }
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // Failures are passed through unchanged, with no album scan.
                if (null != callBack) {
                    callBack.onFailure(sessionId, requestId, errCode);
                }
            }
        });
    }
}
