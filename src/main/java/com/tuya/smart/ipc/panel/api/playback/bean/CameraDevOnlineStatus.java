package com.tuya.smart.ipc.panel.api.playback.bean;

/** What the camera's state means for playback. */
public enum CameraDevOnlineStatus {
    DEV_DO_NOT_SLEEP, DEV_SLEEP, DEV_NOT_SHOW_INVALID, DEV_BUSY, DEV_ABNORMAL_OFF_LINE
}
