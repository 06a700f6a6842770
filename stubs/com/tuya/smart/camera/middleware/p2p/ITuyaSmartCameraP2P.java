/*
 * Part of the camera SDK stand-in (P2P video sessions can't be had here): one P2P session with a camera.
 */
package com.tuya.smart.camera.middleware.p2p;

import android.content.Context;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;

public interface ITuyaSmartCameraP2P<T> {
    /** The error codes a failed call answers with: the camera is offline, refused the P2P password, or not connected. */
    int ERROR_OFFLINE = -3;
    int ERROR_PASSWORD = -10;
    int ERROR_NOT_CONNECTED = -20;

    void generateCameraView(T view);

    void connect(String devId, OperationDelegateCallBack callBack);

    void connect(String devId, CameraInfoBean info, OperationDelegateCallBack callBack);

    void createDeviceIPC(OperationDelegateCallBack callBack, ConfigCameraBean config);

    void disconnect(OperationDelegateCallBack callBack);

    boolean isConnecting();

    void destroyP2P();

    void startPreview(OperationDelegateCallBack callBack);

    void startPreview(int clarity, OperationDelegateCallBack callBack);

    void stopPreview(OperationDelegateCallBack callBack);

    void setVideoClarity(int clarity, OperationDelegateCallBack callBack);

    void startAudioTalk(OperationDelegateCallBack callBack);

    void stopAudioTalk(OperationDelegateCallBack callBack);

    int getMute(ICameraP2P.PLAYMODE mode);

    void setMute(ICameraP2P.PLAYMODE mode, int mute, OperationDelegateCallBack callBack);

    void snapshot(String dir, Context context, ICameraP2P.PLAYMODE mode, OperationDelegateCallBack callBack);

    void snapshotSilence(String dir, String name);

    void startRecordLocalMp4(String dir, Context context, OperationDelegateCallBack callBack);

    void stopRecordLocalMp4(OperationDelegateCallBack callBack);

    void registorOnP2PCameraListener(OnP2PCameraListener listener);

    void removeOnP2PCameraListener();

    /** Hears the session as {@code listener} (the stand-in keeps one listener). */
    default void registerP2PCameraListener(OnP2PCameraListener listener) {
        registorOnP2PCameraListener(listener);
    }

    default void removeOnP2PCameraListener(OnP2PCameraListener listener) {
        removeOnP2PCameraListener();
    }

    /** Whether the session is connected and previewing. */
    com.tuya.smart.android.camera.sdk.bean.CameraStatus getCameraStatus();

    void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack);

    void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack);

    void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack callBack);

    void pausePlayBack(OperationDelegateCallBack callBack);

    void resumePlayBack(OperationDelegateCallBack callBack);

    void stopPlayBack(OperationDelegateCallBack callBack);
}
