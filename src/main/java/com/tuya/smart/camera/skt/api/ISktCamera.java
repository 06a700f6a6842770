package com.tuya.smart.camera.skt.api;

import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

import java.util.List;
import java.util.Map;

/**
 * One camera driven by events: a task for each event, observers of the tasks, its view and its status.
 */
public interface ISktCamera {

    void addTaskObserver(TYCameraTaskObserver observer);

    void removeTaskObserver(TYCameraTaskObserver observer);

    void bindCameraView(Object view);

    void dispatchEvent(TYCameraEvent event, Map<String, Object> params, boolean isAsync, TYCameraTaskCallback callback);

    ITuyaSmartCameraP2P<?> getCamera();

    Map<TYCameraStatus, Object> getCameraStatus(List<TYCameraStatus> status);
}
