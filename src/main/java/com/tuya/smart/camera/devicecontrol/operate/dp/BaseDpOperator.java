package com.tuya.smart.camera.devicecontrol.operate.dp;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;

/**
 * One data point of a camera: its id and code, and the action (and sub-action) its changes are
 * reported under.
 */
public abstract class BaseDpOperator {

    protected final CameraDeviceBean mCameraDeviceBean;

    public BaseDpOperator(CameraDeviceBean bean) {
        this.mCameraDeviceBean = bean;
    }

    protected abstract String getDpId();

    protected abstract String getDpCode();

    protected abstract CameraNotifyModel.ACTION getNotifyAction();

    /** No sub-action unless the data point names one. */
    protected CameraNotifyModel.SUB_ACTION getNotifySubAction() {
        return null;
    }
}
