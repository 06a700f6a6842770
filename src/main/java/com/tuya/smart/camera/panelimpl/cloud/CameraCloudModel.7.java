package com.tuya.smart.camera.panelimpl.cloud;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.cloud.CloudBusiness;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.utils.CameraTimeUtil;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudVideoPlayStatus;
import com.tuyasmart.stencil.utils.MessageUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;

import unnamed.Tracer;

/**
 * Cloud playback model that keeps playState in step with SDK callbacks and forwards results as
 * handler messages. playState is written from RxJava worker threads and from SDK callback threads.
 */
public class CameraCloudModel extends BaseCloudModel implements ICameraCloudModel {
    private boolean isRecording;
    private boolean isDownloading;
    private boolean isRequestMotionDetect;
    /**
     * Must be non-null for playCloudDataWithStartTime to start anything, even when explicit times
     * are given.
     */
    private TimePieceBean mWaitingTimePiece;
    private CloudBusiness mHBusiness;
    /**
     * Starts at NONE and returns to NONE in onDestroy. Every other value is set by the play and
     * pause paths.
     */
    private CloudVideoPlayStatus.PlayStatus playState = CloudVideoPlayStatus.PlayStatus.NONE;
    /**
     * Disposed in onDestroy and not recreated afterwards.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * The flag is read at the return, after the Tracer calls, not at entry.
     */
    @Override
    public boolean isRecording() {
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        return isRecording;
    }

    @Override
    public boolean isRequestMotionDetect() {
        // The flag is copied before the Tracer calls, so the value returned is the one at entry.
        boolean isRequestMotionDetect = this.isRequestMotionDetect;
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        return isRequestMotionDetect;
    }

    /**
     * super.onDestroy runs first, then the state reset, then camera and business teardown, then
     * the cache. Disposing the composite comes last. Once it is disposed, RxJava disposes anything
     * added to it straight away, so this model cannot schedule tracked work again.
     */
    @Override
    public void onDestroy() {
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        super.onDestroy();
        // The state is reset to NONE so that callers reading playState after teardown do not see a
        // stale PLAYING or PAUSE.
        playState = CloudVideoPlayStatus.PlayStatus.NONE;
        if (mCloudCamera != null) {
            // Each teardown is guarded because mCloudCamera and mHBusiness may never have been
            // set.
            mCloudCamera.deinitCloudCamera();
        }
        if (mHBusiness != null) {
            mHBusiness.onDestroy();
        }
        clearCache();
        mCompositeDisposable.dispose();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
    }

    /**
     * Clearing isFont makes playCloudDataWithStartTime a no-op. Removing the listener stops P2P
     * callbacks to this model until onResume registers it again.
     */
    @Override
    public void onPause() {
        this.isFont = false;
        if (mCloudCamera != null) {
            mCloudCamera.removeOnP2PCameraListener();
        }
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
    }


    /**
     * The base class handles the frame first. Then the frame's timestamp becomes the current play
     * position, so the position follows decoded frames, not requests.
     */
    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height, int frameRate, int isKeyFrame, long timestamp, long progress, long duration, Object extra) {
        super.onReceiveFrameYUVData(sessionId, yBuffer, uBuffer, vBuffer, width, height, frameRate, isKeyFrame, timestamp, progress, duration, extra);
        setCurrentPlayTimestamp(timestamp);
    }

    /**
     * Echo data is neither passed to the base class nor used here.
     */
    @Override
    public void onReceiveSpeakerEchoData(ByteBuffer buffer, int size) {
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
    }

    @Override
    public void onResume() {
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        // isFont is set before the listener is registered. This is the only place in this class
        // that enables playback again after onPause.
        this.isFont = true;
        if (mCloudCamera != null) {
            mCloudCamera.registorOnP2PCameraListener(this);
        }
    }

    /**
     * The base class handles the status first. Then any status change, whatever its value, stops
     * an active local MP4 recording and an active download.
     */
    @Override
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        super.onSessionStatusChanged(camera, sessionId, sessionStatus);
        if (isRecording) {
            stopCloudRecordLocalMP4();
        }
        if (isDownloading) {
            stopCloudDataDownload();
        }
    }

    /**
     * The state moves PREVIEW_PLAY, then PLAY_PAUSE on success or PLAY_ERROR on failure. Only
     * success sends a message and updates mIsClick.
     */
    @Override
    public void pausePlayCloudVideo(boolean isClick) {
        Tracer.mark(0);
        // The null check runs on the caller's thread. mCloudCamera is read again later on the
        // worker thread.
        if (mCloudCamera == null) return;
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // This is set on the worker thread before the pause request, so a reader can
                // briefly see PREVIEW_PLAY while the pause is still pending.
                playState = CloudVideoPlayStatus.PlayStatus.PREVIEW_PLAY;

                mCloudCamera.pausePlayCloudVideo(new OperationDelegateCallBack() {
                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        // Failure changes only playState and sends no handler message.
                        playState = CloudVideoPlayStatus.PlayStatus.PLAY_ERROR;
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                    }

                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        // isClick is recorded only when the pause succeeds. A failed pause leaves
                        // the previous mIsClick in place.
                        mIsClick = isClick;
                        playState = CloudVideoPlayStatus.PlayStatus.PLAY_PAUSE;

                        // The SDK's reply string is forwarded as the message object, with arg 0.
                        mHandler.sendMessage(MessageUtil.getMessage(2077, 0, data));
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe();


    }


    @Override
    public void playCloudDataWithStartTime(final int startTime, final int endTime, final boolean isEvent) {
        // isFont is true only between onResume and onPause. In the background this call does
        // nothing: playState stays as it was and no message is sent.
        if (isFont) {
            // This check also applies when explicit start and end times are passed. It reports the
            // same error state and message, 2076 with arg 1, as the play failure callback.
            if (mWaitingTimePiece == null) {
                playState = CloudVideoPlayStatus.PlayStatus.PLAY_ERROR;
                mHandler.sendMessage(MessageUtil.getMessage(2076, 1));
                return;
            }
            // -1 for both times starts from the waiting time piece
            final int tempStartTime = (startTime == -1 && endTime == -1) ? mWaitingTimePiece.getStartTime() : startTime;
            // The end of the range always comes from the start time's day in the device time zone;
            // endTime is only read in the -1 check above. Only both being -1 selects the waiting
            // piece's start, so a lone -1 start is passed through as -1. The start is widened to
            // long before the multiply because epoch seconds times 1000 overflow an int:
            // 1,700,000,000 s becomes 1,700,000,000,000 ms. The result of getTodayEnd is divided
            // back to seconds and one is taken off. If it returned 1,700,006,400,000, the end
            // would be 1,700,006,399.
            final int tempEndTime = (int) (getTodayEnd(tempStartTime * 1000L, CameraTimeUtil.getTimeZone(getDevId())) / 1000) - 1;
            // A null camera returns without touching playState and without a message. The caller
            // gets no reply in this case, unlike the missing time piece case above.
            if (mCloudCamera == null) return;
            // The SDK call runs on a new thread. The callbacks write playState from whatever
            // thread the SDK uses, so readers must not assume the main thread.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) {
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    // PREVIEW_PLAY is set before the SDK call, so every later state comes from one
                    // of the two callbacks below.
                    playState = CloudVideoPlayStatus.PlayStatus.PREVIEW_PLAY;
                    // The first callback reports whether playback started: PLAYING with 2076 arg
                    // 0, or PLAY_ERROR with 2076 arg 1. The second reports the end of playback. It
                    // sets PLAY_END on both paths and sends 2079 with arg 0 or 1, each through its
                    // own handler.
                    mCloudCamera.playCloudDataWithStartTime(tempStartTime, tempEndTime, isEvent, new OperationCallBack() {
                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode, Object data) {
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            playState = CloudVideoPlayStatus.PlayStatus.PLAY_ERROR;
                            mHandler.sendMessage(MessageUtil.getMessage(2076, 1));
                        }

                        @Override
                        public void onSuccess(int sessionId, int requestId, String data, Object bean) {
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            playState = CloudVideoPlayStatus.PlayStatus.PLAYING;
                            // Success goes through getPlayingHandler, while failure above goes
                            // through mHandler. The two 2076 messages therefore reach different
                            // handlers.
                            getPlayingHandler(CameraCloudModel.this).sendMessage(MessageUtil.getMessage(2076, 0));
                        }
                    }, new OperationCallBack() {
                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode, Object data) {
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            playState = CloudVideoPlayStatus.PlayStatus.PLAY_END;
                            // A failed end still counts as PLAY_END, not PLAY_ERROR. Only arg 1
                            // and the handler tell it apart from a normal end.
                            getPlayEndFailureHandler(CameraCloudModel.this).sendMessage(MessageUtil.getMessage(2079, 1));
                        }

                        @Override
                        public void onSuccess(int sessionId, int requestId, String data, Object bean) {
                            playState = CloudVideoPlayStatus.PlayStatus.PLAY_END;
                            getPlayEndSuccessHandler(CameraCloudModel.this).sendMessage(MessageUtil.getMessage(2079, 0));
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                        }
                    });
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                }
            }).subscribeOn(Schedulers.newThread()).subscribe();
        }
    }


}
