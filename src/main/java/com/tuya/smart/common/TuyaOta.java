package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaOta;

/** The firmware upgrade of one device: its id and, for a mesh sub-device, the protocol and firmware versions. */
public class TuyaOta implements ITuyaOta {
    public final String devId;
    public final String pv;
    public final String ptvs;

    public TuyaOta(String pv, String devId, String ptvs) {
        this.pv = pv;
        this.devId = devId;
        this.ptvs = ptvs;
    }
}
