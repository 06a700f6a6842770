package com.tuya.smart.camera.panelimpl.base.event;

import com.tuya.smart.camera.utils.chaos.L;

/**
 * Times the panel's events (how long a video takes to show, a download's rate) and logs them.
 */
public enum TYCameraPaneEventReportManager {
    INSTANCE;

    private static final String TAG = "TYCameraPaneEventReport";
    private String trackEventType = "";
    private long trackEventStart;

    /** Starts timing an event of this type. */
    public void setTrackEventTime(String type) {
        trackEventType = type;
        trackEventStart = System.currentTimeMillis();
    }

    public String getTrackEventType() {
        return trackEventType;
    }

    /** Ends the timed event and logs how long it took. */
    public void setTrackEventTimingEnd() {
        L.i(TAG, trackEventType + ": " + (System.currentTimeMillis() - trackEventStart) + " ms");
        trackEventType = "";
    }

    /** Ends a download's timing and logs it with what it gave. */
    public void setTrackEventDownloadRate(String result) {
        L.i(TAG, trackEventType + ": " + (System.currentTimeMillis() - trackEventStart) + " ms, " + result);
        trackEventType = "";
    }
}
