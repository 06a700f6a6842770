package com.tuya.smart.ipc.panel.api.doorbell;

import com.tuya.smart.ipc.panel.api.base.basemvp.IBaseModel;
import com.tuya.smart.sdk.bean.DeviceBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A doorbell call's model: the doorbell's device (and its picture, on channel "1001"), answering and refusing.
 */
public interface IDoorBellModel extends IBaseModel {
    /** Finds the doorbell's device: the device, and whether there is one. */
    void initDeviceBean(Function2<DeviceBean, Boolean, Unit> callback);

    void answer();

    void refuse();
}
