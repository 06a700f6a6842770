package com.tuya.community.visualspeak.ui.base.api;

import android.content.Context;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;

/** An intercom video screen and its presenter: the device's picture, the talk, and a call's course. */
public interface VisualSpeakDeviceContract {

    interface View {
        void onStatusChanged(VideoStatus status, String eventPayload, String eventName);

        /** A call's state: the picture connected, the talk started, or it failed. */
        void onCallStateChanged(VideoStatus status, String sessionId, String devId);

        boolean hasAudioPermission();

        void requestAudioPermission();

        String getSessionId();

        /** The called side declined. */
        void onNoAnswer();

        /** The talk is over: hung up by the called side (true) or by the resident (false). */
        void onHangup(boolean isCaller);

        /** The resident's call was cancelled before anyone answered. */
        void cancel();

        /** No one answered in time. */
        void onTimeout();

        void showToast(int resId);

        void showToast(String text);
    }

    interface Presenter {
        void init();

        void onResume();

        void onPause();

        void onDestroy();

        int getSdkProvider();

        void generateCameraView(Object view);

        void onDeviceInfoSuccess(String devId, String subDirName);

        void snapshot(Context context, String directory, OperationDelegateCallBack callBack);

        void onAudioPermissionGranted();

        void onAudioPermissionDenied();

        VideoStatus getStatus();

        /** Whether the device's camera is there to be played. */
        boolean isAvailable();

        void startStream();

        void startPreview();

        void setMuted(boolean muted);

        void openSpeaker();

        void closeSpeaker();

        boolean isSpeakerOn();

        void reportError(String sessionId, String devId);

        void startAudio();

        com.tuya.smart.sdk.bean.DeviceBean getDeviceInfo();

        // the door station screens' names for the calls above

        default VideoStatus getVideoStatus() {
            return getStatus();
        }

        default void startVideo() {
            startStream();
        }

        default void requestVideo() {
            startStream();
        }

        default void setSpeakerEnabled(boolean enabled) {
            if (enabled) {
                openSpeaker();
            } else {
                closeSpeaker();
            }
        }

        /** The refresh tap: the device's camera is asked for again. */
        default void requestDeviceInfo(String devId, String subDirName) {
            reportError(null, devId);
        }

        default void reconnect(String devId, String subDirName) {
            requestDeviceInfo(devId, subDirName);
        }

        /** The screen is in front again: the picture goes to it. */
        default void setVisible(boolean visible) {
            if (visible) {
                startPreview();
            }
        }
    }
}
