package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

import java.util.UUID;

/** The request helper of a pairing: its requests carry one trace id (ctId). */
public class DeviceAddHelper extends Business {
    public final String ctId = UUID.randomUUID().toString().replace("-", "");
}
