/*
 * Keeps one pairing-token answer as two lists, devices that activated and devices refused. Each
 * list is a public field with its own getter and setter, so both paths reach the same list.
 */
package com.tuya.smart.interior.config.bean;

import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.interior.device.bean.GwDevResp;

import java.util.ArrayList;

/** The cloud's answer for a pairing token: the devices activated with it and those refused. */
public class ConfigDevResp {
    public ArrayList<GwDevResp> successDevices;
    public ArrayList<ConfigErrorRespBean> errorDevices;

    /**
     * Returns the stored list itself, not a copy, and null until a list is set.
     */
    public ArrayList<GwDevResp> getSuccessDevices() {
        return successDevices;
    }

    public void setSuccessDevices(ArrayList<GwDevResp> successDevices) {
        this.successDevices = successDevices;
    }

    public ArrayList<ConfigErrorRespBean> getErrorDevices() {
        return errorDevices;
    }

    public void setErrorDevices(ArrayList<ConfigErrorRespBean> errorDevices) {
        this.errorDevices = errorDevices;
    }
}
