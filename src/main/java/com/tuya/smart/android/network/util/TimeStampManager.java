package com.tuya.smart.android.network.util;

/**
 * Keeps the time the cloud's answers are stamped with.
 */
public class TimeStampManager {
    private static final TimeStampManager INSTANCE = new TimeStampManager();

    public static TimeStampManager instance() {
        return INSTANCE;
    }

    /** Starts a new session's time: nothing is kept from the cloud yet, so requests use the device clock. */
    public void onCreated() {
    }

    /** The time now in seconds, as the cloud stamps it (the device clock: no offset is kept). */
    public long getCurrentTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }
}
