package com.tuya.smart.ipc.panel.api.playback.bean;

/** Whether the panel offers the quick jump buttons, and how many seconds a jump goes. */
public class QuickPlayConfig {
    private final boolean support;
    private final int length;

    public QuickPlayConfig(boolean support, int length) {
        this.support = support;
        this.length = length;
    }

    public boolean isSupport() {
        return support;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return support + "/" + length;
    }
}
