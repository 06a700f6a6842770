/*
 * Declares the SD-card playback presenter, which is bound to an IPlayBackView through
 * IBasePresenter. Its void methods return nothing at the call, while the view's onXxx methods
 * carry results such as calendar days, play status, speed, mute, record and download state.
 * Capability queries such as isSupportDownload, isSupportEventFilter and isSupportPlaySpeed let
 * the screen offer only the controls that apply. videoViewClick is the only method here that is
 * answered through its own callback, VideoStatusCallback.
 */
package com.tuya.smart.ipc.panel.api.playback.contract;

import android.content.Context;

import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.ipc.panel.api.base.basemvp.IBasePresenter;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackSupportEventBean;
import com.tuya.smart.ipc.panel.api.playback.bean.QuickPlayConfig;
import com.tuya.smart.ipc.panel.api.playback.bean.VideoPlayStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.VideoStatusBean;

import java.util.List;

/** SD-card playback of one camera: its days, the day's pieces, playing them; answers go to the view. */
public interface IPlayBackPresenter extends IBasePresenter<IPlayBackView> {
    /**
     * Receives the play state after a tap on the video as a VideoStatusBean, whose toString gives
     * the state's name.
     */
    interface VideoStatusCallback {
        void onStatus(VideoStatusBean status);
    }

    boolean isCameraInit();

    int getSdkProvider();

    void generateMonitor(Object view);

    String initStartTime(int startPlayTime, boolean destroyCamera);

    void getPlayBackCalendarDataFromMonth(boolean forCalendar, int year, int month);

    void startPlayBack(String day, boolean fromStart);

    /**
     * The events are PlayBackSupportEventBean items, the same type the view receives in
     * onSupportEventInfo.
     */
    void startPlayBackWithEventFilter(String day, boolean fromStart, List<PlayBackSupportEventBean> events);

    void seekPlayVideo(TimePieceBean piece);

    void checkPlayStatus();

    void playBackPauseOrResume(boolean pause);

    void videoViewClick(boolean portrait, VideoStatusCallback callback);

    VideoPlayStatus.PlayStatus getPlayStatus();

    QuickPlayConfig getQuickPlayConfig();

    void queryEventInfo();

    void retryPlay();

    void switchMute();

    void switchPlayBackSpeed();

    boolean isReconnect();

    boolean isInBusy();

    boolean isSupportDownload();

    boolean isSupportDeleteByDay();

    boolean isSupportEventFilter();

    boolean isSupportPlaySpeed();

    boolean isSupportScaleButton();

    boolean isDownloading();

    boolean isRecording();

    void snapshot(Context context, int rotate, String path);

    /**
     * Takes the same context, rotate and path as snapshot, plus a file name.
     */
    void startVideoRecord(Context context, int rotate, String path, String name);

    void stopRecordVideo(boolean notify);

    void deleteCurrentDayData();

    void startDownload(long startTime, long endTime);

    void stopDownLoad();

    void formatSdCard();

    void requestSDFormatPercent();
}
