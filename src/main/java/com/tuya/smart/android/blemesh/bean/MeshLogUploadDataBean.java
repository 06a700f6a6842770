package com.tuya.smart.android.blemesh.bean;

import java.util.Map;

/** One log record of a mesh device (its type says what happened), sent with the SDK's log events. */
public class MeshLogUploadDataBean {
    private int type;
    private String devId;
    private String des;
    private Map<String, Object> dps;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }
}
