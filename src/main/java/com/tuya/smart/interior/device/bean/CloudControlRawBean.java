package com.tuya.smart.interior.device.bean;

/** Raw bytes for a mesh, Base64-encoded, as a cloud control command carries them. */
public class CloudControlRawBean {
    private String raw;

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }
}
