package com.tuya.smart.messagepush.sport;

/** Whether the last finished sport session's record reached the cloud; a new session starts unreported. */
public final class SportRecordState {
    private static volatile boolean reported;

    private SportRecordState() {
    }

    public static void markReported() {
        reported = true;
    }

    static void reset() {
        reported = false;
    }
}
