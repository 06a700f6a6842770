package com.tuya.smart.activator.core.kit.bean;

import java.io.Serializable;

/** A device a pairing scan found (a search started from a network has none), by its unique id. */
public class TyActivatorScanDeviceBean implements Serializable {
    /** The scan cache keeps what was found of the device under this id. */
    private String uniqueId;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
