package com.tuya.smart.api;

import android.content.Context;

import unnamed.MicroService;

/**
 * The push centre's service: what the modules ask of it when a push or an alarm arrives. Looked up
 * by this class's name; a module that finds none goes on without it.
 */
public abstract class PushCenterService extends MicroService {

    /** Turns the screen on so that an alarm is seen. */
    public abstract void wakeUpScreen(Context context);
}
