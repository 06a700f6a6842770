package com.tuya.community.android.visualspeak.api;

/** Taking a device's call. */
public interface IVisualSpeakAnswerAction {
    void accept(String callId);
}
