package com.tuya.smart.ipc.presetpoint.contract;

import com.tuya.smart.camera.devicecontrol.mode.CameraFocus;
import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;

/** The preset point page: its live picture, PTZ and focus controls, and the camera's preset points. */
public interface CameraPresetPointPreviewContract {

    interface ICameraPresetPointPreviewView {
        void showVideoLoading(int state, int textResId);

        /** The picture plays. */
        void startCameraLiveUI();

        void errorMonitorUI(int textResId, int retryTextResId);

        void errorCameraLiveUI(int textResId, int actionTextResId);

        void noDeviceOnline();
    }

    interface ICameraPresetPointPreviewModel {
        boolean isShare();

        boolean inOnline();

        int getSdkProvider();

        boolean isDeviceSleep();

        void enableDeviceSleep(boolean open);

        boolean isConnect();

        void connect();

        void disconnect();

        void startPlay();

        void stopPlay();

        void generateMonitor(Object monitor);

        boolean isSupportPTZ();

        void startPtz(PTZDirection direction);

        void stopPtz();

        boolean isSupportFocus();

        boolean isSupportStopFocus();

        void setFocus(CameraFocus focus);

        void stopFocus();

        /** 1 when the camera keeps preset points, else 0. */
        int getPresetPointState();

        /** Turns the camera to the preset point with this id. */
        void goToPresetPoint(String id);

        /** Saves where the camera looks as a preset point with this name. */
        void savePresetPoint(String name);

        void onResume();

        void onPause();

        void onDestroy();
    }
}
