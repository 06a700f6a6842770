package com.tuya.smart.push.api;

import android.content.Context;

import unnamed.BaseService;

/**
 * Sends crash reports when the user allows it.
 */
public abstract class CrashReportService extends BaseService {
    /** Starts reporting crashes. */
    public abstract void a();

    /** Stops reporting crashes. */
    public abstract void a(Context context);

    /** Whether crashes are reported. */
    public abstract boolean b();

    /** Whether the user may choose (the settings show the switch). */
    public abstract boolean c();
}
