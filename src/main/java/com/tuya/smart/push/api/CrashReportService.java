package com.tuya.smart.push.api;

import android.content.Context;

import unnamed.BaseService;

/**
 * Sends crash reports when the user allows it.
 */
public abstract class CrashReportService extends BaseService {
    /** Starts reporting crashes. */
    public abstract void enable();

    /** Stops reporting crashes. */
    public abstract void disable(Context context);

    /** Whether crashes are reported. */
    public abstract boolean isEnabled();

    /** Whether the user may choose (the settings show the switch). */
    public abstract boolean isSwitchable();
}
