package com.tuya.smart.photoframe.api;

import com.tuya.smart.photoframe.callback.TuyaPhotoFrameListener;

/** One photo frame of the photo frame SDK: made, connected to its cloud, its files sent and fetched. 0 is success, -1 failure. */
public interface TuyaPhotoFrameInterface {
    int createPhotoFrame(String id, TuyaPhotoFrameListener photoFrameListener);

    int destroyPhotoFrame();

    int connect(String iotAccessId, String iotAccessKey, String mqttRomURL, String iotId, boolean forceRenew, String data);

    int disconnect();

    int startUploadFiles(String deviceId, String filePath, String fileName, String path);

    int startDownloadFiles(String path, String filePath, String fileName);

    int cancelUpDownloadFile();
}
