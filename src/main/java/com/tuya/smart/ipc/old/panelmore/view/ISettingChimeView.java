package com.tuya.smart.ipc.old.panelmore.view;

import com.tuya.smart.camera.devicecontrol.mode.ChimeMode;

/** The camera settings' chime page: a check box for each kind of chime and the digital chime's run time. */
public interface ISettingChimeView {

    void setMode(ChimeMode chimeMode);

    void setRunTime(int runTime);

    void addEnable(boolean enable);

    void minusEnable(boolean enable);

    void displayRunTime(boolean display);

    void resetCheckBoxAndButton();

    void closePage();

    void showToast(int resId);
}
