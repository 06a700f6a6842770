package com.tuya.smart.sensors.api;

import android.content.Context;

import unnamed.BaseService;

/**
 * The phone's motion and position sensors for the panels: a manager for one sensor type.
 */
public abstract class AbsSensorsService extends BaseService {

    public abstract ISensorManager createSensorManager(Context context, String name, int type);
}
