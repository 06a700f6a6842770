package com.tuya.smart.sdk.api;

/**
 * The messages of one feedback talk.
 */
public interface ITuyaFeedbackMag {
}
