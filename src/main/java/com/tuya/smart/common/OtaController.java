package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IOtaListener;

/** The controller of a device's firmware upgrade: its requests tell their failures to the upgrade's listener. */
public class OtaController {
    public IOtaListener listener;
}
