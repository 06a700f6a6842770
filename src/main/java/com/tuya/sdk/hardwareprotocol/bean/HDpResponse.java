package com.tuya.sdk.hardwareprotocol.bean;

/**
 * The data points a device reports over the local network: the sub-device (cid) and its kind (ctype 2 is a ZigBee
 * group, mbid its id), the data points as JSON text and the device's time.
 */
public class HDpResponse {
    private String cid;
    private int ctype;
    private String mbid;
    private String dps;
    private long t;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getMbid() {
        return mbid;
    }

    public void setMbid(String mbid) {
        this.mbid = mbid;
    }

    public String getDps() {
        return dps;
    }

    public void setDps(String dps) {
        this.dps = dps;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
}
