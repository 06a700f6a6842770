package com.tuya.smart.home.sdk.bean;

/** A device a gateway (its server id) found in a lightning search: its MAC, product id and uuid. */
public class LightningSearchBean {
    private String mac;
    private String pid;
    private String uuid;
    private String serverId;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }
}
