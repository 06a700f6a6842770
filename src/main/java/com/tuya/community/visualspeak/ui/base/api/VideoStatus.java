package com.tuya.community.visualspeak.ui.base.api;

/** Where an intercom screen's video and talk stand, from asking for the device's camera to the talk. */
public enum VideoStatus {
    REQUEST_DEVICE_INFO,
    REQUEST_DEVICE_INFO_SUCCESS,
    REQUEST_DEVICE_INFO_FAIL,
    CONNECTING,
    CONNECTED,
    CONNECT_FAIL,
    REQUEST_VIDEO,
    VIDEO_PLAYING,
    VIDEO_PLAYING_FAIL,
    REQUEST_AUDIO,
    AUDIO_PLAYING,
    AUDIO_PLAYING_FAIL
}
