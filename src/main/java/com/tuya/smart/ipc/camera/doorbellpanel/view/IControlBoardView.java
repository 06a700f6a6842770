package com.tuya.smart.ipc.camera.doorbellpanel.view;

/** The doorbell panel's control board. */
public interface IControlBoardView {
    void refreshControlBoard();

    void gotoMonitionMonitorActivity(String devId);

    void gotoPhotosActivity(String devId);
}
