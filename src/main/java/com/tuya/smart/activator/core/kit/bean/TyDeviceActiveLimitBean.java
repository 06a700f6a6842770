package com.tuya.smart.activator.core.kit.bean;

import unnamed.ActivatorMode;

/** A device the cloud would not let this account activate (the scan tip's pairings ignore it). */
public class TyDeviceActiveLimitBean {
    /** The way of pairing that met the limit. */
    private ActivatorMode mode;

    public ActivatorMode getMode() {
        return mode;
    }

    public void setMode(ActivatorMode mode) {
        this.mode = mode;
    }
}
