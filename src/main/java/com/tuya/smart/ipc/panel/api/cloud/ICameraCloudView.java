/*
 * Collects the calls a presenter makes on the cloud playback panel. They cover the day list,
 * timeline and range list to draw, and the results of playing, deleting, downloading, recording,
 * snapshots, mute, speed and the storage URL.
 */
package com.tuya.smart.ipc.panel.api.cloud;

import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudDeleteStatus;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudDownLoadStatus;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudRecordStatus;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudTimeRangeGroupBean;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudVideoPlayStatus;

import java.util.List;

/**
 * The cloud playback panel as its presenter tells it what happened.
 */
public interface ICameraCloudView {
    void showNoCloudDataView(int code);

    /**
     * Receives the chosen day both as an index and as the bean, along with the whole list.
     */
    void updateDayListView(int index, CloudDayBean day, List<CloudDayBean> days);

    void updateTimerRuler(List<TimePieceBean> pieces, long currentTimeInMillisecond);

    /**
     * The encryption key travels with the range list, as it does with the preview bubble's
     * snapshot URL.
     */
    void updateTimeRangeListView(List<TimeRangeBean> ranges, List<CloudTimeRangeGroupBean> groups, String encryptKey);

    void onVideoPlayStatus(CloudVideoPlayStatus status);

    void onViewFrameInfo(boolean success, long time);

    void onDeleteStatus(CloudDeleteStatus.DeleteStatus status, String message);

    void onDownLoadStatus(CloudDownLoadStatus status);

    void onRecordStatus(CloudRecordStatus status);

    void onSnapShotResult(boolean success, boolean isRecord, String path);

    void onMuteStatus(boolean success, int mute);

    void onCloudStorageUrl(boolean success, String url);

    void onSpeedPlay(boolean success, int multiple);

    void onVideoViewClick(boolean isShow, boolean isRecording, boolean isPlaying);

    void showPlayPreviewBubble(boolean show, int type, String snapshotUrl, String encryptKey);
}
