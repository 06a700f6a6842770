/*
 * Part of the camera SDK stand-in (cloud video can't be fetched or decoded here): a camera's cloud recordings as
 * the cloud playback panel uses them.
 */
package com.tuya.smart.camera.ipccamerasdk.cloud;

import com.tuya.smart.android.camera.sdk.bean.CloudStatusBean;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlsBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

public interface ITYCloudCamera {
    void queryCloudServiceStatus(String devId, ITuyaResultCallback<CloudStatusBean> callback);

    void getCloudDays(String devId, String timeZoneId, ITuyaResultCallback<List<CloudDayBean>> callback);

    void getTimeLineInfo(String devId, long startTime, long endTime, ITuyaResultCallback<List<TimePieceBean>> callback);

    void getMotionDetectionInfo(String devId, long startTime, long endTime, int offset, int limit,
                                ITuyaResultCallback<List<TimeRangeBean>> callback);

    void deleteCloudVideo(String devId, long startTime, long endTime, boolean isAllDay, String timeZone,
                          ITuyaResultCallback<String> callback);

    void getCloudUrls(String devId, long startTime, long endTime, boolean encrypted, ITuyaResultCallback<CloudUrlsBean> callback);

    void createCloudDevice(String devId, OperationDelegateCallBack callBack);

    void deinitCloudCamera();

    void generateCloudCameraView(IRegistorIOTCListener view);

    void registorOnP2PCameraListener(OnP2PCameraListener listener);

    void removeOnP2PCameraListener();

    void playCloudDataWithStartTime(int startTime, int endTime, boolean isEvent, OperationCallBack started,
                                    OperationCallBack finished);

    void pausePlayCloudVideo(OperationDelegateCallBack callBack);

    void resumePlayCloudVideo(OperationDelegateCallBack callBack);

    void stopPlayCloudVideo(OperationDelegateCallBack callBack);

    int getCloudMute();

    void setCloudMute(int mute, OperationDelegateCallBack callBack);

    void setPlayCloudDataSpeed(int speed, OperationCallBack callBack);

    void snapshot(String folder, OperationDelegateCallBack callBack);

    void startRecordLocalMp4(String folder, String name, OperationDelegateCallBack callBack);

    int stopRecordLocalMp4(OperationDelegateCallBack callBack);

    void startCloudDataDownload(long startTime, long endTime, String folder, String name, OperationCallBack started,
                                ProgressCallBack progress, OperationCallBack finished);

    void stopCloudDataDownload(OperationCallBack callBack);
}
