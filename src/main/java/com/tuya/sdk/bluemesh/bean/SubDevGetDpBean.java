package com.tuya.sdk.bluemesh.bean;

import java.util.List;

/** A query of some data points of one mesh sub-device. */
public class SubDevGetDpBean {
    private String devId;
    private List<Integer> dpId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public List<Integer> getDpId() {
        return dpId;
    }

    public void setDpId(List<Integer> dpId) {
        this.dpId = dpId;
    }
}
