package com.tuya.smart.ipc.camera.doorbellpanel.view;

/** The doorbell panel's camera page. */
public interface IDoorBellCameraView {
    void showLoading();

    void hideLoading();

    void closePage();
}
