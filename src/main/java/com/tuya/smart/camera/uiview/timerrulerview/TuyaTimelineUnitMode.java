package com.tuya.smart.camera.uiview.timerrulerview;

/** How much time one unit of the time bar's ruler stands for (Mode_600: ten minutes). */
public enum TuyaTimelineUnitMode {
    Mode_600(600);

    public final int seconds;

    TuyaTimelineUnitMode(int seconds) {
        this.seconds = seconds;
    }
}
