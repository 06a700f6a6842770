/*
 * Declares the sport module's entry points as a MicroService. Callers register
 * SportLocationCallback listeners and start a session for a device with a request and a start
 * callback. They then pause, continue and end it by devId, and can ask for the device's current
 * point.
 */
package com.tuya.smart.messagepush.api;

import com.tuya.smart.messagepush.api.bean.SportEndCallback;
import com.tuya.smart.messagepush.api.bean.SportLocationCallback;
import com.tuya.smart.messagepush.api.bean.SportLocationEvent;
import com.tuya.smart.messagepush.api.bean.SportRequest;
import com.tuya.smart.messagepush.api.bean.SportStartCallback;

import unnamed.MicroService;

/** The sport module: one device's session of located points at a time, started, paused, continued and ended. */
public abstract class SportManagerService extends MicroService {
    /**
     * Callbacks are added and removed by instance, so pass the same object to both calls.
     */
    public abstract void addCallback(SportLocationCallback callback);

    public abstract void removeCallback(SportLocationCallback callback);

    public abstract void startRunning(SportRequest sportRequest, SportStartCallback callback);

    public abstract void pauseRunning(String devId);

    public abstract void continueRunning(String devId);

    public abstract void endRunning(String devId, SportEndCallback callback);

    public abstract SportLocationEvent getCurrentSportData(String devId);
}
