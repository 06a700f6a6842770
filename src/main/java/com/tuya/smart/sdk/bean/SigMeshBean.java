package com.tuya.smart.sdk.bean;

/** A SIG mesh network of the user: its id, name, and the application and network keys (hex) its nodes share. */
public class SigMeshBean extends BlueMeshBean {
    private String meshId;
    private String name;
    private String appkey;
    private String netWorkkey;

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getNetWorkkey() {
        return netWorkkey;
    }

    public void setNetWorkkey(String netWorkkey) {
        this.netWorkkey = netWorkkey;
    }

    /** The cloud's time of the answer that listed the mesh. */
    private long resptime;

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }
}
