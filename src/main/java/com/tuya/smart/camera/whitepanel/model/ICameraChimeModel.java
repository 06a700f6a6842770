package com.tuya.smart.camera.whitepanel.model;

import com.tuya.smart.camera.devicecontrol.mode.ChimeMode;

/** The doorbell's chime setting: its kind and the digital chime's run time, sent to the camera when final. */
public interface ICameraChimeModel {

    int getMaxRunTime();

    int getMinRunTime();

    int getRunTime();

    ChimeMode getSelectedModel();

    void init();

    boolean isSupportRunTime();

    void setFinal();

    void setRunTime(int runTime);

    void setSelectedModel(ChimeMode chimeMode);
}
