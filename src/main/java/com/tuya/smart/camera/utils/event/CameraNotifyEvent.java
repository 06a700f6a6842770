package com.tuya.smart.camera.utils.event;

import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;

/**
 * Hears camera events on the main thread.
 */
public interface CameraNotifyEvent {
    void onEventMainThread(CameraNotifyModel model);
}
