package com.tuya.smart.camera.skt.api;

import java.util.Map;

/**
 * Watches a camera's tasks: its session state, each task's begin and end, and playback downloads and deletes.
 */
public interface ITaskObserver {

    void onSessionStatusChanged(String sessionId, int preStatus, int currentStatus);

    void onTaskBegin(String taskId, TYCameraEvent event, Map<String, Object> taskInfo);

    void onTaskEnd(String taskId, TYCameraEvent event, Map<String, Object> taskInfo, int code, Object descri);

    void deletePlaybackBegin(String taskId);

    void downloadPlaybackBegin(String taskId);

    void downloadPlaybackProgress(String taskId, int percent);

    void playbackBegin(String taskId);
}
