package com.tuya.smart.camera.panelimpl.cloud;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.utils.L;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudVideoPlayStatus;
import com.tuyasmart.stencil.utils.j;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import unnamed.Tracer;

/*
 * Cloud video model of the camera panel: playback, cloud day selection,
 * playback position, mute and playback speed.
 */
public class CameraCloudModel extends BaseCloudModel implements ICameraCloudModel {
    /**
     * Written only by setCurrentPlayTimestamp in this class, stored as given.
     */
    private long mCurrentPlayTimestamp;
    /**
     * Kept as passed to setCurrentCloudBean. Selection in the day list is decided by upload day,
     * not by this reference.
     */
    private CloudDayBean mCurrentDayBean;
    /**
     * Starts at 1, the same value setPauseMute sends. After that, only a successful setMuteValue
     * changes it.
     */
    private int muteValue = 1;
    /**
     * Moves from NONE to PREVIEW_PLAY when a resume starts, then to PLAYING or PLAY_ERROR from the
     * camera callback. It is written both on the thread started by resumePlayCloudVideo and on the
     * thread that runs the callbacks.
     */
    private CloudVideoPlayStatus.PlayStatus playState = CloudVideoPlayStatus.PlayStatus.NONE;

    @Override
    public void resumePlayCloudVideo() {
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        // Without a camera nothing happens: playState keeps its value and no message is sent.
        if (mCloudCamera == null) {
            return;
        }
        // The camera call runs on a fresh thread because of subscribeOn(Schedulers.newThread()),
        // so this method returns before the request is made. The source never emits or completes,
        // so observeOn has nothing to deliver; the Observable only moves the call off the caller's
        // thread. subscribe() gets no error consumer, so an exception thrown inside subscribe goes
        // to RxJavaPlugins.onError rather than back to the caller.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                // Set before the request goes out, so while the camera call is pending the state
                // reads PREVIEW_PLAY rather than the previous value. The callback later replaces
                // it with PLAYING or PLAY_ERROR.
                playState = CloudVideoPlayStatus.PlayStatus.PREVIEW_PLAY;
                mCloudCamera.resumePlayCloudVideo(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        // The state is assigned before the 2078 message is sent, so code that
                        // reacts to 2078 by reading playState already sees PLAYING.
                        playState = CloudVideoPlayStatus.PlayStatus.PLAYING;
                        mHandler.sendMessage(j.getMessage(2078, 0));
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        // Failure only moves playState to PLAY_ERROR. Unlike onSuccess, nothing is
                        // sent to mHandler here, so the failure is visible only through the state.
                        playState = CloudVideoPlayStatus.PlayStatus.PLAY_ERROR;
                    }
                });
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribe();
    }

    /**
     * Marks the matching day in getCloudStorageDays() as SELECT and every other entry as
     * UN_SELECT.
     */
    @Override
    public void setCurrentCloudBean(CloudDayBean currentDayBean) {
        // Stored before the loop runs. A null bean is therefore kept, but the loop throws
        // NullPointerException on getUploadDay if the day list is not empty. With an empty list
        // the bean is only stored.
        mCurrentDayBean = currentDayBean;
        // Every entry is rewritten, so a selection from an earlier call never survives. If several
        // entries share the given upload day, all of them become SELECT. Entries are matched by
        // day value, so a different CloudDayBean instance for the same day still selects it.
        for (int i = 0; i < getCloudStorageDays().size(); i++) {
            // equals is called on the given bean's day, so an entry with a null day compares
            // unequal and becomes UN_SELECT. A null day on the given bean throws
            // NullPointerException instead.
            if (currentDayBean.getUploadDay().equals(getCloudStorageDays().get(i).getUploadDay())) {
                getCloudStorageDays().get(i).setStatus(CloudDayBean.STATUS.SELECT);
            } else {
                getCloudStorageDays().get(i).setStatus(CloudDayBean.STATUS.UN_SELECT);
            }
        }
    }

    @Override
    public void setCurrentPlayTimestamp(long timestamp) {
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        // Stored as given with no range check. Nothing is sent to the camera or to mHandler.
        mCurrentPlayTimestamp = timestamp;
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
    }

    @Override
    public void setMuteValue(int mute) {
        // With no camera the request is dropped: neither 2024 message is sent and muteValue keeps
        // its value.
        if (mCloudCamera == null) {
            return;
        }
        mCloudCamera.setCloudMute(mute, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                // muteValue is taken from the data string the camera reports, while the message
                // below carries the requested mute. Integer.parseInt throws NumberFormatException
                // if data is null or not a decimal integer, and then the message is not sent.
                // Example: mute 0 with data "0" gives muteValue 0 and a message built from (2024,
                // 0, 0).
                muteValue = Integer.parseInt(data);
                // Success and failure share code 2024. The second argument is 0 here and 1 in
                // onFailure, and only the success message carries the mute value.
                mHandler.sendMessage(j.getMessage(2024, 0, mute));
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(j.getMessage(2024, 1));
            }
        });
    }

    /**
     * Uses a null callback, so no 2024 message follows and muteValue is left as it was. Nothing is
     * done when there is no camera.
     */
    @Override
    public void setPauseMute() {
        if (mCloudCamera != null) {
            mCloudCamera.setCloudMute(1, null);
        }
    }

    @Override
    public void setPlayCloudDataSpeed(int multiple) {
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        // Without a camera the method returns without any 2211 message, so a caller waiting on
        // 2211 receives neither result. lastMultiple is untouched.
        if (mCloudCamera == null) {
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            return;
        }
        // multiple is passed to the camera unchanged, with no range check.
        mCloudCamera.setPlayCloudDataSpeed(multiple, new OperationCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data, Object data1) {
                L.e("CameraCloudModel", " setPlayCloudDataSpeed  onSuccess");
                // lastMultiple changes only after the camera confirms, so after a failure it still
                // holds the last accepted speed. Example: lastMultiple is 1 and a request for 4
                // fails; it stays 1 and code 2211 is sent with 1.
                lastMultiple = multiple;
                mHandler.sendMessage(j.getMessage(2211, 0));
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode, Object data) {
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                L.e("CameraCloudModel", " setPlayCloudDataSpeed  onFailure= " + errCode);
                // Code 2211 with 1 marks failure, matching the 0 sent with 2211 on success.
                mHandler.sendMessage(j.getMessage(2211, 1));
            }
        });
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
    }

}
