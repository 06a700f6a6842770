/*
 * Describes the model behind cloud playback. It loads the storage state, the list of recorded days
 * and, for a chosen span, the time pieces, ranges and motion events. It then plays a span, with
 * pause, resume, speed and mute, and can snapshot, record to a local MP4, download or delete cloud
 * data. Besides these calls it exposes state a panel reads back, such as the current day, the play
 * timestamp, a waiting time piece, the encryption key and the SDK provider.
 */
package com.tuya.smart.ipc.panel.api.cloud;

import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudTimeRangeGroupBean;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudVideoPlayStatus;

import java.util.List;

/**
 * A camera's cloud recordings: the storage state, the days, a day's time pieces and events, playing, recording,
 * downloading and deleting them. Results come to the handler it was given as messages.
 */
public interface ICameraCloudModel {
    void getCloudStorageState();

    void getCloudStorageDayList(int servedStatus);

    List<CloudDayBean> getCloudStorageDays();

    void getCloudStorageUrl(long homeId);

    void getCloudUrls(long start, long end);

    void initCloudCamera();

    void getTimeLineInfo(long start, long end);

    void getMotionDetectByRange(long from, long to);

    List<TimePieceBean> getmTimePieceList();

    List<TimeRangeBean> getmTimeRangeList();

    List<CloudTimeRangeGroupBean> getTimeRangeGroupList();

    /**
     * The current day, the play timestamp and the waiting piece each come as a get/set pair, so a
     * caller can both read and replace them.
     */
    CloudDayBean getCurrentCloudBean();

    void setCurrentCloudBean(CloudDayBean currentDayBean);

    long getCurrentPlayTimestamp();

    void setCurrentPlayTimestamp(long timestamp);

    TimePieceBean getWaitingTimePiece();

    void setWaitingTimePiece(TimePieceBean waitingTimePiece);

    String getEncryptKey();

    int getSdkProvider();

    void generateMonitor(Object obj);

    /**
     * Takes int start and end times, unlike the long times of the range queries above.
     */
    void playCloudDataWithStartTime(int startTime, int endTime, boolean isEvent);

    void pausePlayCloudVideo(boolean isClick);

    void resumePlayCloudVideo();

    void stopPlayCloudVideo();

    void stopPlayCloudVideoWithoutCall();

    CloudVideoPlayStatus.PlayStatus getPlayState();

    boolean isClickPause();

    int getLastMultiple();

    void setPlayCloudDataSpeed(int multiple);

    int getMuteValue();

    void setMuteValue(int mute);

    void switchMuteValue();

    void setPauseMute();

    void setResumeMute();

    void snapshot();

    boolean isRecording();

    void startCloudRecordLocalMP4();

    void stopCloudRecordLocalMP4();

    boolean isDownloading();

    void startCloudDataDownload(long startTime, long duration);

    void stopCloudDataDownload();

    boolean isRequestMotionDetect();

    void deleteSelectCloudData(boolean isAll, long startTime, long endTime);

    void onResume();

    void onPause();

    void onDestroy();
}
