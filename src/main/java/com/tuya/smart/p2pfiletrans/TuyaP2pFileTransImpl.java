/*
 * Wraps one native file-transfer session behind the Java interface. It keeps the native handle
 * returned by createP2pFileTransfer in nativeHandle and passes it to every later JNI call. Create
 * must come first. Connect, disconnect, upload, download and cancel then check that the handle is
 * nonzero and return -1 otherwise. destroyP2pFileTransfer releases the native side and resets the
 * handle to zero, so the guarded calls fail again until the next create.
 */
package com.tuya.smart.p2pfiletrans;

import android.annotation.SuppressLint;

import com.tuya.smart.p2pfiletrans.api.TuyaP2pFileTransInterface;
import com.tuya.smart.p2pfiletrans.callback.TuyaP2pFileTransListener;
import com.tuya.smart.p2pfiletrans.jni.TuyaP2pFileTransSDKJni;

@SuppressLint("TuyaLogUse")
public class TuyaP2pFileTransImpl implements TuyaP2pFileTransInterface {
    /**
     * Zero means no native transfer exists; create sets it and destroy clears it.
     */
    public long nativeHandle;
    public String deviceId = null;
    public String logTag = "TuyaP2pFileTransImpl";
    @Override
    public int createP2pFileTransfer(String deviceId, TuyaP2pFileTransListener callback) {
        // Stored before the native call, so it holds the new id even when creation fails.
        this.deviceId = deviceId;
        nativeHandle = TuyaP2pFileTransSDKJni.createP2pFileTransfer(deviceId, callback);

        // A zero handle from native code is reported as -1; success returns 0.
        if (nativeHandle == 0) {
            return -1;
        }
        SdkGlobals.getLog().d("p2pfiletrans", "create photo frame .native handle=" + nativeHandle);
        return 0;
    }

    @Override
    public int destroyP2pFileTransfer() {
        int ret = TuyaP2pFileTransSDKJni.destroyP2pFileTransfer(nativeHandle);
        // Cleared whatever destroy returned, so the guarded methods below return -1 afterwards.
        nativeHandle = 0;

        return ret;
    }

    @Override
    public int connect(String host, String userName, String password,
                       String sid, boolean isMainRur, String deviceId) {

        int ret = -1;
        if (nativeHandle != 0) {
            ret = TuyaP2pFileTransSDKJni.connect(nativeHandle, host, userName, password, sid, isMainRur, deviceId);
        }
        return ret;
    }

    @Override
    public int disconnect() {

        int ret = -1;
        if(nativeHandle != 0) {
            ret = TuyaP2pFileTransSDKJni.disconnect(nativeHandle);
        }
        return ret;
    }

    @Override
    public int getSessionId() {
        // No zero check here: the handle goes to native code as it stands, and the same holds for
        // the next three methods.
        return TuyaP2pFileTransSDKJni.getSessionId(nativeHandle);
    }

    @Override
    public int setSessionId(int sessionId) {
        return TuyaP2pFileTransSDKJni.setSessionId(nativeHandle, sessionId);
    }

    @Override
    public int queryAlbumFile(String albumName) {
        return TuyaP2pFileTransSDKJni.queryAlbumFile(nativeHandle, albumName);
    }

    @Override
    public int deleteAlbumFile(String albumName, String fileName) {
        return TuyaP2pFileTransSDKJni.deleteAlbumFile(nativeHandle, albumName, fileName);
    }

    @Override
    public int startUploadFiles(String album, String port, String label, String jsonParam) {
        if(nativeHandle == 0) {
            return -1;
        }
        return TuyaP2pFileTransSDKJni.startUploadFiles(nativeHandle, album, port, label, jsonParam);
    }

    @Override
    public int startDownloadFiles(String album, String path, String fileName) {
        if(nativeHandle == 0) {
            return -1;
        }
        return TuyaP2pFileTransSDKJni.startDownloadFiles(nativeHandle, album, path, fileName);
    }

    @Override
    public int cancelUpDownloadFile() {
        if(nativeHandle == 0) {
            return -1;
        }
        return TuyaP2pFileTransSDKJni.cancelUpDownloadFile(nativeHandle);
    }

}
