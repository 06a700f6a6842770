/*
 * Passes each step of a multi-device pairing search (devices found, one device online, the error
 * list) unchanged to the connect listener. Every method checks for a null listener, so a pairing
 * without one runs silently.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.home.sdk.api.config.IConnectListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * The pairing search's steps, handed on to the builder's connect listener (none set: dropped).
 */
public class ConfigListenerImpl implements MultiEzConfigPresenter.ActiveStepListener {
    /**
     * May be null. Every forwarding method checks it, so none of them throws when no listener was
     * set.
     */
    public final IConnectListener connectListener;

    public ConfigListenerImpl(IConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void onDeviceFind(List<DeviceBean> deviceBeans) {
        if (connectListener != null) {
            connectListener.onDeviceFind(deviceBeans);
        }
    }

    public void onDeviceOnline(DeviceBean deviceBean) {
        if (connectListener != null) {
            connectListener.onDeviceOnline(deviceBean);
        }
    }

    public void onFindErrorList(List<ConfigErrorRespBean> errorList) {
        if (connectListener != null) {
            connectListener.onFindErrorList(errorList);
        }
    }
}
