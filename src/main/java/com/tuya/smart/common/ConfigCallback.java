package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

/** A pairing run's caller: the activator listener its errors go to. */
public class ConfigCallback {
    public ITuyaSmartActivatorListener listener;
}
