package com.tuya.smart.p2pfiletrans.api;

import com.tuya.smart.p2pfiletrans.callback.TuyaP2pFileTransListener;

/**
 * A file transfer with one device over P2P: its albums' files listed, deleted, uploaded and
 * downloaded. Each call answers 0 when it was sent, a negative code when not.
 */
public interface TuyaP2pFileTransInterface {
    int createP2pFileTransfer(String deviceId, TuyaP2pFileTransListener callback);

    int destroyP2pFileTransfer();

    int connect(String host, String userName, String password, String sid, boolean isMainRur, String deviceId);

    int disconnect();

    int getSessionId();

    int setSessionId(int sessionId);

    int queryAlbumFile(String albumName);

    int deleteAlbumFile(String albumName, String fileName);

    int startUploadFiles(String album, String port, String label, String jsonParam);

    int startDownloadFiles(String album, String path, String fileName);

    int cancelUpDownloadFile();
}
