package com.tuya.smart.camera.whitepanel.view;

/** The doorbell chime page: the chime's kind, the digital chime's run time, and a done button. */
public interface ISelectedBellTypeView {

    void setRunTime(int runTime);

    void addEnable(boolean enable);

    void minusEnable(boolean enable);

    void displayFinish(boolean display);

    void displayRunTime(boolean display);

    void closePage();

    void showToast(int resId);
}
