/*
 * Connects a cloud-video playback view to its model. The model reports results as Messages on the
 * shared handler, and handleMessage routes each what-code to a handler. That handler reads arg1 (0
 * picks the success branch wherever arg1 is read) and obj, turns them into view callbacks, and
 * sometimes calls back into the model. View actions go the other way and are mostly passed to the
 * model after checks on play state, recording or the selected day. The speed multiple, the last
 * accepted storage state and isDefaultStatus are shared across both paths. attachMV must run
 * before any message or action, since nearly every path dereferences mModel and mView.
 */
package com.tuya.smart.camera.panelimpl.cloud;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.camera.panelimpl.base.event.TYCameraPaneEventReportManager;
import com.tuya.smart.camera.utils.CameraTimeUtil;
import com.tuya.smart.camera.utils.chaos.L;
import com.tuya.smart.camera.utils.ObjectUtils;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudPresenter;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudView;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudDeleteStatus;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudDownLoadStatus;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudRecordStatus;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudVideoPlayStatus;

import java.util.List;

public class CameraCloudPresenter extends BasePresenter implements ICameraCloudPresenter {

    private final Context mContext;
    private static final String TAG = "CameraCloudPresenter";
    private ICameraCloudModel mModel;
    private ICameraCloudView mView;
    private String mDevId;
    /**
     * Playback speed factor. It starts at 1 and cycles 1, 3, 7 in setPlayCloudDataSpeed.
     * handleSpeedPlay overwrites it from the model, and every successful play applies it again.
     */
    private int multiple = 1;
    /**
     * Last storage state accepted by handleCloudStorageState (10010 or 10011), reused when the day
     * list is reloaded after a delete.
     */
    private int servedDataStatus;
    /**
     * When true, the next successful play toggles mute once and then clears this flag.
     */
    private boolean isDefaultStatus = false;

    public CameraCloudPresenter(Context context, String devId) {
        super(context);
        // Starts the timing event under this exact label. onResume compares the tracked type
        // against the same string to decide whether to start a "return" timing instead.
        TYCameraPaneEventReportManager.INSTANCE.setTrackEventTime("cloud Preview outflow time");
        this.mContext = context;
        this.mDevId = devId;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes with no case fall to default. Every message, handled or not, then goes on to
        // super.handleMessage, whose result is returned.
        switch (msg.what) {
            case 2072:
                handleCloudDayList(msg);
                break;
            case 2073:
                handleCloudTimeRangList(msg);
                break;
            case 2074:
                handleCloudTimeLineList(msg);
                break;
            case 2075:
                handleConfig();
                break;
            case 2076:
                handleCloudPlay(msg);
                break;
            case 2077:
                handleCloudPause(msg);
                break;
            case 2078:
                handleCloudResume(msg);
                break;
            case 2019:
                handleRecordBegin();
                break;
            case 2018:
                handleRecordFail();
                break;
            case 2020:
                handleRecordOver(msg);
                break;
            case 2079:
                handleCloudPlayStop(msg);
                break;
            case 2080:
                handleCloudVideoInfo(msg);
                break;
            case 2024:
                handleMute(msg);
                break;
            case 2017:
                handleMsgSnapShot(msg);
                break;
            case 2092:
                handleGotoHybrid(msg);
                break;
            case 2029:
                // A record-intercept code needs no payload, so it is reported to the view
                // directly.
                mView.onRecordStatus(new CloudRecordStatus(CloudRecordStatus.RecordStatus.RECORD_INTERCEPT));
                break;
            case 2100:
                handleCloudStorageState(msg);
                break;
            case 2210:
                handleDelete(msg);
                break;
            case 2201:
                handleDownloadProgress(msg);
                break;
            case 2200:
                handleDownload(msg);
                break;
            case 2202:
                handleDownloadFinished(msg);
                break;
            case 2111:
                // Ends whichever timing event is currently tracked, such as the preview timing
                // started in the constructor or onResume.
                TYCameraPaneEventReportManager.INSTANCE.setTrackEventTimingEnd();
                break;
            case 2203:
                handleCancelDownload(msg);
                break;
            //倍速播放
            case 2211:
                handleSpeedPlay(msg);
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    private void handleSpeedPlay(Message msg) {
        // Copies the model's speed into the field so the next play and the next speed cycle start
        // from it. Example: if the model reports 3, multiple becomes 3, the view gets (true, 3),
        // and the mute value is set to 1.
        multiple = mModel.getLastMultiple();
        if (msg.arg1 == 0) {
            mView.onSpeedPlay(true, multiple);
            if (mModel.getLastMultiple() != 1) {
                // At any speed other than 1 the mute value is forced to 1. switchMuteValue refuses
                // to toggle away from that value while the speed stays above 1.
                mModel.setMuteValue(1);
            }
        } else {
            mView.onSpeedPlay(false, multiple);
        }
    }

    private void handleCancelDownload(Message msg) {
        mView.onDownLoadStatus(new CloudDownLoadStatus(CloudDownLoadStatus.DownLoadStatus.DOWN_LOAD_CANCEL));
    }

    private void handleDownloadFinished(Message msg) {
        if (msg.arg1 == 0) {
            // On success obj carries the rate text for the download timing started in
            // handleDownload. On failure obj must be an Integer error code, and unboxing a null
            // there throws NullPointerException.
            TYCameraPaneEventReportManager.INSTANCE.setTrackEventDownloadRate(msg.obj.toString());
            mView.onDownLoadStatus(new CloudDownLoadStatus(CloudDownLoadStatus.DownLoadStatus.DOWN_LOAD_END_SUCCESS));
        } else {
            int errorCode = (int) msg.obj;
            mView.onDownLoadStatus(new CloudDownLoadStatus(CloudDownLoadStatus.DownLoadStatus.DOWN_LOAD_END_ERROR, "" + errorCode));
        }
    }

    private void handleDownload(Message msg) {
        if (msg.arg1 == 0) {
            // Starts the download-rate timing that handleDownloadFinished reports once the
            // download ends.
            TYCameraPaneEventReportManager.INSTANCE.setTrackEventTime("cloud video download rate");
            mView.onDownLoadStatus(new CloudDownLoadStatus(CloudDownLoadStatus.DownLoadStatus.DOWN_LOAD_START_SUCCESS));
        } else {
            int errorCode = (int) msg.obj;
            mView.onDownLoadStatus(new CloudDownLoadStatus(CloudDownLoadStatus.DownLoadStatus.DOWN_LOAD_START_ERROR, "" + errorCode));
        }
    }

    private void handleDownloadProgress(Message msg) {
        // obj must be an Integer progress value, passed to the view unchanged.
        int progress = (int) msg.obj;
        mView.onDownLoadStatus(new CloudDownLoadStatus(CloudDownLoadStatus.DownLoadStatus.DOWN_LOAD_PROGRESS, progress));
    }

    private void handleDelete(Message msg) {
        if (msg.arg1 == 0) {
            // After a successful delete, playback stops without a callback and the day list is
            // requested again with the stored storage state, so the removed range drops out. The
            // view is told only after that reload is requested.
            mModel.stopPlayCloudVideoWithoutCall();
            mModel.getCloudStorageDayList(servedDataStatus);
            mView.onDeleteStatus(CloudDeleteStatus.DeleteStatus.DELETE_TIME_SUCCESS, "");
        } else {
            mView.onDeleteStatus(CloudDeleteStatus.DeleteStatus.DELETE_TIME_ERROR, (String) msg.obj);
        }
    }

    private void handleCloudStorageState(Message msg) {
        int storageSate = (int) msg.obj;
        // Only these two states are remembered and lead to a day-list load. Any other state goes
        // to the no-data view with its code.
        if (storageSate == 10010 || storageSate == 10011) {
            servedDataStatus = storageSate;
            mModel.getCloudStorageDayList(storageSate);
        } else {
            mView.showNoCloudDataView(storageSate);
        }
    }

    private void handleGotoHybrid(Message msg) {
        if (msg.arg1 == 0) {
            String url = (String) msg.obj;
            // On success obj is the URL string; on failure the view gets false and an empty
            // string.
            mView.onCloudStorageUrl(true, url);
        } else {
            mView.onCloudStorageUrl(false, "");
        }
    }

    private void handleMsgSnapShot(Message msg) {
        if (msg.arg1 == 0) {
            String imageUrl = (String) msg.obj;
            // The second flag is false here. handleRecordOver passes true with the image that
            // comes with a finished recording.
            mView.onSnapShotResult(true, false, imageUrl);
        } else {
            mView.onSnapShotResult(false, false, "");
        }
    }

    private void handleMute(Message msg) {
        if (msg.arg1 == 0) {
            // A success message whose obj is null leaves the view untouched.
            if (msg.obj != null) {
                int muteValue = (int) msg.obj;
                mView.onMuteStatus(true, muteValue);
            }
        } else {
            mView.onMuteStatus(false, -1);
        }
    }

    private void handleCloudVideoInfo(Message msg) {
        if (msg.arg1 == 0) {
            // obj is converted through ObjectUtils.getLong. A failure reports a time of 0.
            long time = ObjectUtils.getLong(msg.obj);
            mView.onViewFrameInfo(true, time);
        } else {
            mView.onViewFrameInfo(false, 0);
        }
    }

    private void handleCloudPlayStop(Message msg) {
        if (msg.arg1 == 0) {
            mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.STOP_PLAY_SUCCESS));
        } else {
            mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.STOP_PLAY_ERROR));
        }
        // An active local MP4 recording is ended whether or not the stop succeeded, so recording
        // never outlives the stream.
        if (mModel.isRecording()) {
            mModel.stopCloudRecordLocalMP4();
        }
    }

    private void handleRecordOver(Message msg) {
        if (msg.arg1 == 0) {
            mView.onRecordStatus(new CloudRecordStatus(CloudRecordStatus.RecordStatus.RECORD_END_SUCCESS));
            String imageUrl = (String) msg.obj;
            mView.onSnapShotResult(true, true, imageUrl);
        } else {
            mView.onRecordStatus(new CloudRecordStatus(CloudRecordStatus.RecordStatus.RECORD_END_ERROR));
        }
    }

    private void handleRecordFail() {
        mView.onRecordStatus(new CloudRecordStatus(CloudRecordStatus.RecordStatus.PREVIEW_ERROR));
    }

    private void handleRecordBegin() {
        mView.onRecordStatus(new CloudRecordStatus(CloudRecordStatus.RecordStatus.PREVIEW_RECORD));
    }

    private void handleCloudResume(Message msg) {
        // Resume ignores arg1. It always reports resume and has the model restore its mute
        // setting.
        mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.PLAY_RESUME));
        mModel.setResumeMute();

    }

    private void handleCloudPause(Message msg) {
        // A failed pause produces no view callback.
        if (msg.arg1 == 0) {
            mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.PLAY_PAUSE));
        }
    }

    private void handleCloudPlay(Message msg) {
        if (msg.arg1 == 0) {
            mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.PREVIEW_PLAY));
            // The one-shot mute toggle runs before the speed is applied again. Reapplying multiple
            // after every start keeps the chosen speed when a new stream begins.
            if (isDefaultStatus) {
                switchMuteValue();
                isDefaultStatus = false;
            }
            mModel.setPlayCloudDataSpeed(multiple);
        } else {
            mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.PREVIEW_PLAY_ERROR));
        }
    }

    private boolean isBelongSelectDay(int startTime) {
        CloudDayBean cloudDayBean = mModel.getCurrentCloudBean();
        // Both bounds are inclusive, and a null current day gives false. Example: for a day
        // spanning 1000 to 87400, 87400 matches and 87401 does not.
        if (cloudDayBean != null && startTime >= cloudDayBean.getCurrentStartDayTime() && startTime <= cloudDayBean.getCurrentDayEndTime()) {
            return true;
        }
        return false;
    }

    private void handleConfig() {
        // The timestamp is narrowed to an int. A start outside the selected day is replaced with
        // -1, and the end is always passed as -1.
        int start = (int) mModel.getCurrentPlayTimestamp();
        if (!isBelongSelectDay(start)) {
            start = -1;
        }
        mModel.playCloudDataWithStartTime(start, -1, false);
    }

    private void handleCloudTimeLineList(Message msg) {
        if (msg.arg1 == 0) {
            TimePieceBean timePiece = (TimePieceBean) msg.obj;
            // A success with no piece shows the empty-record state and puts the ruler at 0.
            // Otherwise the ruler is placed at the piece's start in milliseconds.
            if (timePiece == null) {
                mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.RECORD_EMPTY));
                mView.updateTimerRuler(mModel.getmTimePieceList(), 0);
            } else {
                mView.updateTimerRuler(mModel.getmTimePieceList(), timePiece.getStartTimeInMillisecond());
            }
        } else {
            mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.LOAD_STREAM_FAIL));
        }
    }

    private void handleCloudTimeRangList(Message msg) {
        // This handler branches three ways: 0 loads the ranges, groups and key into the view, 1 is
        // a stream-load failure, and any other value means there are no events.
        if (msg.arg1 == 0) {
            mView.updateTimeRangeListView(mModel.getmTimeRangeList(), mModel.getTimeRangeGroupList(), getEncryptKey());
        } else if (1 == msg.arg1) {
            mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.LOAD_STREAM_FAIL));
        } else {
            mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.EVENT_EMPTY));
        }
    }

    private void handleCloudDayList(Message msg) {
        // obj must be an Integer code, and the view gets it before the days are examined. The last
        // day is the default. If the current play timestamp is positive, the first day whose
        // upload day matches the timestamp's yyyy-MM-dd in the device time zone wins instead.
        // Example: with three days and a timestamp of 0 or -1, index 2 is chosen. A null or empty
        // list stops after the no-data call.
        int errorCode = (int) msg.obj;
        mView.showNoCloudDataView(errorCode);
        List<CloudDayBean> days = getCloudDays();
        if (days != null && days.size() > 0) {
            int index = days.size() - 1;
            long uploadTime = mModel.getCurrentPlayTimestamp();
            if (uploadTime > 0) {
                // The timestamp is held in seconds, so it is multiplied by 1000 before formatting.
                String uploadDay = CameraTimeUtil.parseDateToString(uploadTime * 1000, "yyyy-MM-dd", CameraTimeUtil.getTimeZone(mDevId));
                for (int i = 0; i < days.size(); i++) {
                    if (days.get(i).getUploadDay().equals(uploadDay)) {
                        index = i;
                        break;
                    }
                }
            }
            mModel.setCurrentCloudBean(days.get(index));
            // The day is stored, then the cloud camera is initialised, then the day's timeline and
            // motion ranges are requested.
            mModel.initCloudCamera();
            getSelectDayCloudTimes(index, days.get(index));
        }
    }

    @Override
    public void onDestroy() {
        // Model playback and resources are released before the handler is cleared. Removing all
        // callbacks and messages keeps any queued model result from reaching a handler after
        // teardown.
        super.onDestroy();
        mModel.stopPlayCloudVideo();
        mModel.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public SafeHandler getHandler() {
        return mHandler;
    }

    @Override
    public void onPause() {
        // Leaving the screen pauses the model, ends any local recording and cancels any running
        // download.
        mModel.onPause();
        if (mModel.isRecording()) {
            mModel.stopCloudRecordLocalMP4();
        }
        if (mModel.isDownloading()) {
            cancelDownload();
        }
    }

    @Override
    public void onResume() {
        TYCameraPaneEventReportManager eventReportManager = TYCameraPaneEventReportManager.INSTANCE;
        // The initial preview timing is kept as it is. Any other tracked event is replaced by a
        // return-to-preview timing.
        if (!eventReportManager.getTrackEventType().equals("cloud Preview outflow time")) {
            eventReportManager.setTrackEventTime("return cloud Preview outflow time");
        }

        mModel.onResume();

        // Playback resumes only when the user did not pause it, a piece is waiting and play has
        // not ended. resumeVideo uses the same test.
        if (!mModel.isClickPause() && mModel.getWaitingTimePiece() != null && CloudVideoPlayStatus.PlayStatus.PLAY_END != mModel.getPlayState()) {
            mModel.resumePlayCloudVideo();
        }
    }

    @Override
    public void attachMV(ICameraCloudView mView, ICameraCloudModel mModel) {
        // Must run before any message arrives or any action is called, since the handlers and most
        // actions dereference both fields.
        this.mModel = mModel;
        this.mView = mView;
    }

    @Override
    public CloudVideoPlayStatus.PlayStatus getPlayState() {
        return mModel.getPlayState();
    }

    @Override
    public boolean isDownloading() {
        return mModel.isDownloading();
    }

    @Override
    public boolean isRecording() {
        // The only accessor that checks mModel for null, so it returns false before attachMV.
        return null != mModel && mModel.isRecording();
    }

    @Override
    public int getSdkProvider() {
        return mModel.getSdkProvider();
    }

    @Override
    public boolean isRequestMotionDetect() {
        return mModel.isRequestMotionDetect();
    }

    @Override
    public void getCloudStorageUrl(long dataFrom) {
        mModel.getCloudStorageUrl(dataFrom);
    }

    @Override
    public String getEncryptKey() {
        return mModel.getEncryptKey();
    }

    public void getSelectDayCloudTimes(int index, CloudDayBean cloudDayBean) {
        // A null day is ignored. Any recording is ended first because the stream is about to
        // change.
        if (cloudDayBean == null) {
            return;
        }
        if (mModel.isRecording()) {
            mModel.stopCloudRecordLocalMP4();
        }

        mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.LOADING_STREAM));

        mModel.setCurrentCloudBean(cloudDayBean);
        // The index is passed to the view as given. selectCloudDay and playByTimePieceData pass
        // -1.
        mView.updateDayListView(index, cloudDayBean, getCloudDays());
        // The timeline query ends one unit before the day end, while the motion query uses the
        // full end. Example: with a day end of 86400, the timeline stops at 86399 and motion
        // detection at 86400.
        getTimeLineInfo(cloudDayBean.getCurrentStartDayTime(), cloudDayBean.getCurrentDayEndTime() - 1);
        getMotionDetectByRange(cloudDayBean.getCurrentStartDayTime(), cloudDayBean.getCurrentDayEndTime());
    }

    @Override
    public void playByTimePieceData(TimePieceBean timePieceBean) {
        //未指定片段时按当前播放时间播放
        if (timePieceBean == null) {
            // With no piece given, play resumes at the current timestamp only if it is positive
            // and inside the selected day, with an end of 0. Otherwise the whole day is reloaded.
            int startTime = (int) mModel.getCurrentPlayTimestamp();
            if (startTime > 0 && isBelongSelectDay(startTime)) {
                mView.onVideoPlayStatus(
                        new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.LOADING_STREAM));
                mModel.playCloudDataWithStartTime(startTime, 0, false);
            } else {
                getSelectDayCloudTimes(-1, mModel.getCurrentCloudBean());
            }
            return;
        }
        // A play time of 0 means the piece's own start time is used.
        int startTime = timePieceBean.getPlayTime() == 0 ? timePieceBean.getStartTime() : timePieceBean.getPlayTime();
        if (isBelongSelectDay(startTime)) {
            mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.LOADING_STREAM));
            mModel.playCloudDataWithStartTime(startTime, timePieceBean.getEndTime(), false);
        } else {
            // Out-of-day starts are not played. The view gets the overflow status plus the current
            // timestamp, so its frame position stays where it is.
            mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.PLAY_TIME_OVERFLOW));
            mView.onViewFrameInfo(true, mModel.getCurrentPlayTimestamp());
        }
    }

    @Override
    public void playByTimeRangeData(TimeRangeBean timeRangeBean) {
        TYCameraPaneEventReportManager.INSTANCE.setTrackEventTime("cloud motion select Preview outflow time");
        mView.onVideoPlayStatus(new CloudVideoPlayStatus(CloudVideoPlayStatus.PlayStatus.LOADING_STREAM));
        // The final flag is true for motion ranges and false for piece and timestamp playback.
        mModel.playCloudDataWithStartTime(timeRangeBean.getStartTime(), timeRangeBean.getEndTime(), true);
    }

    @Override
    public List<CloudDayBean> getCloudDays() {
        return mModel.getCloudStorageDays();
    }

    @Override
    public void handleRecordClick() {
        // Each click toggles local MP4 recording on or off.
        if (mModel.isRecording()) {
            mModel.stopCloudRecordLocalMP4();
        } else {
            mModel.startCloudRecordLocalMP4();
        }
    }

    @Override
    public void snapshotClick() {
        mModel.snapshot();
    }

    @Override
    public void pauseOrResumeVideo() {
        // Only PLAYING leads to a pause, made with the true flag. Any other state, including an
        // ended one, leads to a resume request.
        if (mModel.getPlayState() == CloudVideoPlayStatus.PlayStatus.PLAYING) {
            mModel.pausePlayCloudVideo(true);
        } else {
            mModel.resumePlayCloudVideo();
        }
    }

    @Override
    public void setPlayCloudDataSpeed() {
        // Example cycle: 1 becomes 3, 3 becomes 7, and 7 returns to 1. Any other value, such as
        // one copied from the model in handleSpeedPlay, also resets to 1.
        if (multiple == 1) {
            multiple = 3;
        } else if (multiple == 3) {
            multiple = 7;
        } else {
            multiple = 1;
        }
        mModel.setPlayCloudDataSpeed(multiple);
    }

    @Override
    public String getDevId() {
        return mDevId;
    }

    @Override
    public void startCloudDataDownload(long startTime, long endTime) {
        mModel.startCloudDataDownload(startTime, endTime);
    }

    @Override
    public void retry() {
        // Starts again from the storage-state query. handleCloudStorageState is where a state
        // turns into a day-list load.
        mModel.getCloudStorageState();
    }

    @Override
    public void selectCloudDay(CloudDayBean cloudDayBean) {
        // Day changes are ignored while in PREVIEW_PLAY or while a motion-detect request is
        // pending.
        if (mModel.getPlayState() != CloudVideoPlayStatus.PlayStatus.PREVIEW_PLAY
                && !mModel.isRequestMotionDetect()) {
            mModel.stopPlayCloudVideoWithoutCall();
            // Setting the timestamp to -1 and clearing the waiting piece means the
            // positive-timestamp checks in handleCloudDayList and playByTimePieceData no longer
            // jump back to the old position.
            setTimeRangeBeanStartTime(-1);
            mModel.setWaitingTimePiece(null);
            getSelectDayCloudTimes(-1, cloudDayBean);
        }
    }

    @Override
    public void cancelDownload() {
        mModel.stopCloudDataDownload();
    }

    @Override
    public void deleteToday(CloudDeleteStatus.IDeleteStatusListener listener) {
        CloudDayBean cloudDayBean = mModel.getCurrentCloudBean();
        if (cloudDayBean != null) {
            // Covers the whole current day with isAllDay true. Nothing happens when no day is
            // selected.
            deleteSelect(cloudDayBean.getCurrentStartDayTime(), cloudDayBean.getCurrentDayEndTime(), true, listener);
        }
    }

    @Override
    public void deleteSelect(long startTime, long endTime, CloudDeleteStatus.IDeleteStatusListener listener) {
        // Walks the pieces in list order and widens the range to whole recorded pieces. With
        // pieces [100,200] and [300,400], a request for 150..350 becomes 100..400, and 150..250
        // becomes 100..200. A request for 250..260 becomes 300..0, which the private overload
        // reports as a range error. If no piece ends at or after the start, the range is left
        // unchanged.
        List<TimePieceBean> timePieceBeans = mModel.getmTimePieceList();
        boolean find = false;
        long endTimeTemp = 0;
        if (timePieceBeans != null) {
            int size = timePieceBeans.size();
            for (int i = 0; i < size; i++) {
                TimePieceBean timePieceBean = timePieceBeans.get(i);
                if (startTime <= timePieceBean.getEndTime()) {
                    if (!find && startTime <= timePieceBean.getEndTime()) {
                        find = true;
                        startTime = timePieceBean.getStartTime();
                    }

                    if (endTime <= timePieceBean.getStartTime()) {
                        endTime = endTimeTemp;
                        break;
                    }

                    if (endTime <= timePieceBean.getEndTime()) {
                        endTime = timePieceBean.getEndTime();
                        break;
                    } else {
                        endTimeTemp = timePieceBean.getEndTime();
                    }
                }
            }
        }
        deleteSelect(startTime, endTime, false, listener);
    }

    private void deleteSelect(long startTime, long endTime, boolean isAllDay, CloudDeleteStatus.IDeleteStatusListener listener) {
        // A start later than the end is reported with no confirmation callback. Otherwise the
        // listener gets the range and whether either end falls in the selected day. The model
        // deletes only when the callback receives true.
        if (startTime > endTime) {
            listener.onDeleteStatusCheck(CloudDeleteStatus.DeleteStatus.DELETE_TIME_RANGE_ERROR, startTime, endTime, isAllDay, false, null);
        } else {
            // Both ends are narrowed to int before the day check.
            boolean isSelectDay = isBelongSelectDay((int) startTime) || isBelongSelectDay((int) endTime);
            listener.onDeleteStatusCheck(CloudDeleteStatus.DeleteStatus.DELETE_TIME_RECHECK, startTime, endTime, isAllDay, isSelectDay,
                    confirmed -> {
                        //确认后才删除
                        if (confirmed) {
                            mModel.deleteSelectCloudData(isAllDay, startTime, endTime);
                        }
                    });
        }
    }

    @Override
    public long getCurrentPlayTimestamp() {
        return mModel.getCurrentPlayTimestamp();
    }

    @Override
    public List<TimeRangeBean> getTimeRangeList() {
        return mModel.getmTimeRangeList();
    }

    @Override
    public void setTimeRangeBeanStartTime(int startTime) {
        mModel.setCurrentPlayTimestamp(startTime);
    }

    @Override
    public void videoViewClick(boolean isShow) {
        // A playing stream is paused only when the overlay is being shown and no recording is
        // running. The view then gets the show flag, the recording state and whether the state now
        // reads PLAYING.
        if (!mModel.isRecording() && isShow) {
            if (getPlayState() == CloudVideoPlayStatus.PlayStatus.PLAYING) {
                mModel.pausePlayCloudVideo(true);
            }
        }
        mView.onVideoViewClick(isShow, isRecording(), getPlayState() == CloudVideoPlayStatus.PlayStatus.PLAYING);
    }

    @Override
    public void switchMuteValue() {
        // Refuses the toggle and logs it while the speed is not 1 and the mute value is 1, which
        // is the value handleSpeedPlay forces at higher speeds.
        if (mModel.getLastMultiple() != 1 && mModel.getMuteValue() == 1) {
            L.e(TAG, "switchMuteValue invoke fail, current play speed is " + mModel.getLastMultiple());
            return;
        }
        mModel.switchMuteValue();
    }

    @Override
    public void resumeVideo() {
        if (!mModel.isClickPause() && mModel.getWaitingTimePiece() != null && CloudVideoPlayStatus.PlayStatus.PLAY_END != mModel.getPlayState()) {
            mModel.resumePlayCloudVideo();
        }
    }

    @Override
    public void pauseVideo() {
        // Skips streams that are already paused or ended. This pause passes false, unlike the
        // click pause, and also applies the pause mute setting.
        if (mModel.getPlayState() != CloudVideoPlayStatus.PlayStatus.PLAY_PAUSE
                && mModel.getPlayState() != CloudVideoPlayStatus.PlayStatus.PLAY_END) {
            mModel.pausePlayCloudVideo(false);
            mModel.setPauseMute();
        }
    }

    @Override
    public void generateMonitor(Object viewObj) {
        mModel.generateMonitor(viewObj);
    }

    @Override
    public void stopCloudRecordLocalMP4() {
        // Goes through the null-checked isRecording, so it does nothing before attachMV.
        if (isRecording()) {
            mModel.stopCloudRecordLocalMP4();
        }
    }

    public void onBackPressed() {
        // Back navigation only ends any local recording and leaves playback to onPause and
        // onDestroy.
        if (mModel.isRecording()) {
            mModel.stopCloudRecordLocalMP4();
        }
    }

    @Override
    public CloudDayBean getCurrentCloudBean() {
        return mModel.getCurrentCloudBean();
    }

    /**
     * 查询时间段内的时间轴信息
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    private void getTimeLineInfo(long start, long end) {
        mModel.getTimeLineInfo(start, end);
    }

    private void getMotionDetectByRange(long start, long end) {
        mModel.getMotionDetectByRange(start, end);
    }


    @Override
    public void getCloudUrls(long startTime, long endTime) {
        mModel.getCloudUrls(startTime, endTime);
    }

    public void findPlayPreview(long ms) {
        List<TimeRangeBean> timeRangeBeans = getTimeRangeList();
        // Milliseconds become whole seconds by integer division, so 5999 ms compares as 5. The
        // first range containing that second, bounds inclusive, shows its bubble. If none matches,
        // the bubble is hidden with -1 and an empty URL.
        int time = (int) (ms / 1000);
        for (TimeRangeBean timeRangeBean : timeRangeBeans) {
            if (timeRangeBean.getStartTime() <= time && time <= timeRangeBean.getEndTime()) {
                mView.showPlayPreviewBubble(true, timeRangeBean.getV(), timeRangeBean.getSnapshotUrl(), getEncryptKey());
                return;
            }
        }
        mView.showPlayPreviewBubble(false, -1, "", getEncryptKey());
    }
}
