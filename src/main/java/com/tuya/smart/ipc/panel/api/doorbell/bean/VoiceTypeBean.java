package com.tuya.smart.ipc.panel.api.doorbell.bean;

/**
 * A sound effect for the intercom's voice, by its number.
 */
public class VoiceTypeBean {
    private final int type;

    public VoiceTypeBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
