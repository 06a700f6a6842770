package com.tuya.sdk.sigmesh.bean;

/** The state of one device's SIG mesh configuration in a provisioning run: 1 when it is finished. */
public class SigConfigBean {
    public int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
