package com.tuya.sdk.hardwareprotocol.bean;

/** The header of a version 3.4 local answer: its protocol version and the two sequence numbers (s, o). */
public class ResponseSRBean3_2 {
    private String version;
    private int s;
    private int o;

    public void setVersion(String version) {
        this.version = version;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public int getO() {
        return o;
    }

    public void setO(int o) {
        this.o = o;
    }
}
