/*
 * Lists the screen updates the doorbell presenter can trigger. These are connection messages and
 * failure, play and speak views keyed by whether the call was accepted, and sound effect and lock
 * lists. It also covers toasts by resource id, loading, and the unlock flow from the slide view to
 * its result.
 */
package com.tuya.smart.ipc.panel.api.doorbell;

import com.tuya.smart.ipc.panel.api.base.basemvp.IBaseView;
import com.tuya.smart.ipc.panel.api.doorbell.bean.CameraLockBean;
import com.tuya.smart.ipc.panel.api.doorbell.bean.VoiceTypeBean;

import java.util.List;

/**
 * The doorbell's direct camera screen as its presenter drives it.
 */
public interface IDoorBellDirectCameraView extends IBaseView {
    void showCameraInfoConnect(String message);

    void showCameraInfoFailed();

    void showCameraPlayView(boolean accepted);

    void updateTheIntercomSoundEffects(List<VoiceTypeBean> voices);

    void updateSupportLock(int supportLock);

    void showSupportLocks(List<CameraLockBean> locks);

    void showToast(int resId);

    void showLoading();

    void hideLoading();

    void showSpeakView(boolean accepted);

    void showSpeakerOpera(boolean on);

    void showDoorLock();

    void showSlideUnlockView();

    void showResetSlideUnlockView();

    void showAcceptOpenView();

    void showUnlockResult(boolean success);

    /**
     * Takes an int result code, whereas showUnlockResult takes only a boolean.
     */
    void handleBluetoothUnlockResult(int result);

    void showRemoteUnlockNotSupport();

    void showRemoteUnlockFailed();

    void showReplySuccess();

    void finishDoorBellCall();
}
