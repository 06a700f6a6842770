/*
 * Declares the playback screen's side of the contract. It has two queries the presenter can make
 * (isActivityFinishing, isPortrait), onXxx result methods carrying the playback package's beans,
 * and show, start and stop methods that drive the UI. Several result methods pass a success flag
 * beside their data, as onSnapShootResult(result, path) and onSdcardFormatPercent(result,
 * formatPercent) do. onDeleteDataResult is the only on-method that returns a value, a String, to
 * its caller.
 */
package com.tuya.smart.ipc.panel.api.playback.contract;

import com.tuya.smart.ipc.panel.api.playback.bean.CameraDevOnlineStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackDateBean;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackDownLoadStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackRecordStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackSupportEventBean;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayVideoSpeed;
import com.tuya.smart.ipc.panel.api.playback.bean.VideoPlayStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The SD-card playback screen as its presenter sees it. */
public interface IPlayBackView {
    boolean isActivityFinishing();

    boolean isPortrait();

    void onPlayBackDateList(List<PlayBackDateBean> dateList);

    void onPlayBackCalendarDataFromMonth(Map<String, List<String>> days);

    /**
     * The status bean itself carries the step, a success flag, an untyped payload and whether
     * recording is on.
     */
    void onPlayVideoStatus(VideoPlayStatus status);

    void onRecVideoFrameInfo(boolean result, long timeStamp);

    void onPlayBackSpeed(PlayVideoSpeed speed);

    void onMuteStatus(boolean enable, boolean status);

    void onRecordStatus(PlayBackRecordStatus status);

    void onSnapShootResult(boolean result, String path);

    /**
     * Takes a concrete ArrayList, not a List as onPlayBackDateList does, so an implementer cannot
     * pass another List type.
     */
    void onSupportEventInfo(boolean isSuccess, ArrayList<PlayBackSupportEventBean> eventList);

    String onDeleteDataResult(boolean flag);

    void onDownLoadResult(PlayBackDownLoadStatus status);

    void onDevSleepStatus(boolean isSleeping);

    void onDeviceOnlineStatus(CameraDevOnlineStatus status);

    void onWakeUpDev(boolean result);

    void onMaxScaleFactor(float maxScaleFactor);

    /**
     * onSdcardFormat reports the end result with a message, while onSdcardFormatPercent below
     * reports progress as an int.
     */
    void onSdcardFormat(boolean result, String msg);

    void onSdcardFormatPercent(boolean result, int formatPercent);

    void setPlaybackNoSdcardVisibility(boolean isVisibility);

    void updateDayText(String day);

    void showCameraPlaybackUI();

    void showConnecting();

    void showToast(int messageId, int duration);

    void showVideoLoading(int state, int messageId);

    void showVideoOsd(String message);

    void showPhoto(String bitmapPath, String thumbnailPath);

    void startSnapshot();

    void startVideoSnapshot(int viewId);

    void startRecordRefresh();

    void stopRecordRefresh();
}
