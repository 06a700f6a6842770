package com.tuya.smart.camera.utils.event;

import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.TuyaSdk;

/**
 * Posts camera events on the SDK's event bus.
 */
public class CameraEventSender {
    public static void sendSuccessEvent(String devId, CameraNotifyModel.ACTION action, CameraNotifyModel.SUB_ACTION subAction, int hashCode) {
        TuyaSdk.getEventBus().post(new CameraNotifyModel(devId, action, subAction, 1, hashCode));
    }

    /** A success event that carries a value, such as the file a snapshot is saved to. */
    public static void sendSuccessEvent(String devId, CameraNotifyModel.ACTION action, CameraNotifyModel.SUB_ACTION subAction, String obj, int hashCode) {
        CameraNotifyModel model = new CameraNotifyModel(devId, action, subAction, 1, hashCode);
        model.setObj(obj);
        TuyaSdk.getEventBus().post(model);
    }

    public static void sendFailEvent(String devId, CameraNotifyModel.ACTION action, CameraNotifyModel.SUB_ACTION subAction,
                                     String errorCode, String errorMsg, int hashCode) {
        CameraNotifyModel model = new CameraNotifyModel(devId, action, subAction, 2, hashCode);
        model.setError(errorCode, errorMsg);
        TuyaSdk.getEventBus().post(model);
    }
}
