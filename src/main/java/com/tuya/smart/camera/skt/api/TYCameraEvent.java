/*
 * Lists the camera operations as enum constants: connect and disconnect, live preview, playback
 * queries and control, mute, clarity, talk, snapshot, recording, and playback download or
 * deletion.
 */
package com.tuya.smart.camera.skt.api;

public enum TYCameraEvent {

    CONNECT,

    DISCONNECT,

    PREVIEW,

    STOP_PREVIEW,

    QUERY_DAYS_WITH_DATA,

    QUERY_TIME_SLICE_DATA_OF_DAY,

    START_PLAYBACK,

    PAUSE_PLAYBACK,

    RESUME_PLAYBACK,

    STOP_PLAYBACK,

    MUTE,

    SET_VIDEO_CLARITY,

    START_TALK,

    STOP_TALK,

    SNAPSHOT,

    START_RECORD,

    STOP_RECORD,

    SET_PLAYBACK_SEED,

    START_DOWNLOAD_PLAYBACK,

    PAUSE_DOWNLOAD_PLAYBACK,

    RESUME_DOWNLOAD_PLAYBACK,

    STOP_DOWNLOAD_PLAYBACK,

    DELETE_PLAYBACK

}
