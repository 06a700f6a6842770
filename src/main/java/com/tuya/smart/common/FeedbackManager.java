package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaFeedbackMag;

/**
 * The messages of one feedback talk: the talk's type, and whether its messages are asked for zipped.
 */
public class FeedbackManager implements ITuyaFeedbackMag {
    public final String type;
    public final int needGzip;

    public FeedbackManager(String type, int needGzip) {
        this.type = type;
        this.needGzip = needGzip;
    }
}
