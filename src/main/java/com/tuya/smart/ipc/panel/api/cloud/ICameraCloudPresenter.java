/*
 * Lists what the cloud playback panel calls on its presenter. attachMV hands it both the view and
 * the model, and the lifecycle calls follow the screen. The rest either read state back or turn a
 * tap into work: choosing a day or a time piece, recording, snapshotting, changing speed or mute,
 * downloading or deleting.
 */
package com.tuya.smart.ipc.panel.api.cloud;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudDeleteStatus;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudVideoPlayStatus;

import java.util.List;

/**
 * What the cloud playback panel asks of its presenter.
 */
public interface ICameraCloudPresenter {
    void attachMV(ICameraCloudView view, ICameraCloudModel model);

    SafeHandler getHandler();

    void onResume();

    void onPause();

    void onDestroy();

    String getDevId();

    CloudVideoPlayStatus.PlayStatus getPlayState();

    boolean isDownloading();

    boolean isRecording();

    int getSdkProvider();

    boolean isRequestMotionDetect();

    void getCloudStorageUrl(long dataFrom);

    String getEncryptKey();

    void playByTimePieceData(TimePieceBean timePieceBean);

    void playByTimeRangeData(TimeRangeBean timeRangeBean);

    List<CloudDayBean> getCloudDays();

    CloudDayBean getCurrentCloudBean();

    void selectCloudDay(CloudDayBean cloudDayBean);

    void handleRecordClick();

    void snapshotClick();

    void pauseOrResumeVideo();

    void setPlayCloudDataSpeed();

    /**
     * Named as a start and end pair, where the model's download call names a start and a duration.
     */
    void startCloudDataDownload(long startTime, long endTime);

    void cancelDownload();

    void retry();

    /**
     * Both deletes report their range check to the listener, which answers through the
     * IDeleteConfirm it is handed.
     */
    void deleteToday(CloudDeleteStatus.IDeleteStatusListener listener);

    void deleteSelect(long startTime, long endTime, CloudDeleteStatus.IDeleteStatusListener listener);

    long getCurrentPlayTimestamp();

    List<TimeRangeBean> getTimeRangeList();

    void setTimeRangeBeanStartTime(int startTime);

    void videoViewClick(boolean isShow);

    void switchMuteValue();

    void resumeVideo();

    void pauseVideo();

    void generateMonitor(Object viewObj);

    void stopCloudRecordLocalMP4();

    void getCloudUrls(long startTime, long endTime);
}
