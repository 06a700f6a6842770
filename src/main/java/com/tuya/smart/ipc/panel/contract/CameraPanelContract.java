/*
 * Groups the live camera panel's contracts, of which IpcCameraPanelModel is declared here. Most of
 * its actions are void, so their outcome is not returned at the call. State is read through
 * getters such as isConnect, isPreviewing, isRecording, isTalking and getVideoClarity. Mute is
 * handled per ICameraP2P.PLAYMODE, and that mode is read and written through getPlayMode and
 * setPlayMode. Capability checks such as isSupportPTZ, isSupportSleep and isSupportAlertSiren sit
 * beside their matching actions.
 */
package com.tuya.smart.ipc.panel.contract;

import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;

/**
 * The live camera panel's parts.
 */
public interface CameraPanelContract {
    /**
     * The panel's camera: its session (connect, preview, talk, mute, clarity, snapshots, local recording) and
     * its data point functions; results go to the panel's handler as messages.
     */
    interface IpcCameraPanelModel {
        boolean inOnline();

        int getSdkProvider();

        String getDeviceName();

        int getCallMode();

        void checkFirmwareUpdate();

        void setPanelShowMode(int tag);

        int getPanelShowMode();

        void refreshMute();

        boolean isMuted();

        /**
         * toggleMute takes only a mode, while setMute below also takes an int state.
         */
        void toggleMute(ICameraP2P.PLAYMODE mode);

        void setMute(ICameraP2P.PLAYMODE mode, int state);

        void setVideoClarity(int clarity);

        void stopRecordLocal();

        void generateCameraView(Object view);

        int getDisplayMode();

        void setDisplayMode(int mode);

        boolean isConnect();

        void connect();

        void disconnect();

        void startPreview();

        void stopPreview();

        void refreshWifiSignal();

        String getCameraInfo();

        void startAudioTalk();

        void stopAudioTalk();

        boolean isSupportPTZ();

        /**
         * snapshot takes only a path; snapshotSilence and startRecordLocal also take a file name.
         */
        void snapshot(String path);

        void snapshotSilence(String path, String name);

        void startRecordLocal(String path, String name);

        boolean isSleepOpen();

        void enableSleep(boolean open);

        boolean isPreviewing();

        boolean isRecording();

        ICameraP2P.PLAYMODE getPlayMode();

        void setPlayMode(ICameraP2P.PLAYMODE mode);

        void onDestroy();

        boolean isTalking();

        /**
         * Takes one PTZDirection; stopPtz takes none.
         */
        void startPtz(PTZDirection directionValue);

        void stopPtz();

        boolean isSupportSleep();

        int getVideoNum();

        boolean isSupportAlertSiren();

        void requestAlertSiren(boolean on);

        boolean isOpenAlertSiren();

        int getVideoClarity();
    }
}
