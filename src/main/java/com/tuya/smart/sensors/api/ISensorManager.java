package com.tuya.smart.sensors.api;

import android.hardware.SensorEventListener;

/**
 * One sensor of the phone: its update rate, whether the phone has it, and its updates.
 */
public interface ISensorManager {

    void setRate(int rate);

    boolean isAvailable2();

    boolean startUpdates(SensorEventListener listener);

    boolean stopUpdates(SensorEventListener listener);
}
