package com.tuya.smart.messagepush.sport;

/** Whether a finished sport session's record has reached the cloud. */
public final class SportRecordState {
    private static volatile boolean reported;

    private SportRecordState() {
    }

    public static void markReported() {
        reported = true;
    }
}
