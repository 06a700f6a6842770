package com.tuya.smart.sdk.api;

/**
 * The SDK's feedback: the manager of the user's feedback, and the messages of one feedback talk.
 */
public interface ITuyaFeedback {
    ITuyaFeedbackMag getFeedbackMsg(String type, int needGzip);

    ITuyaFeedbackManager getFeedbackManager();
}
