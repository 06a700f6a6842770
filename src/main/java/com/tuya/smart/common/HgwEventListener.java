package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

import unnamed.ControlParams;
import unnamed.NormalControlParams;

/** The local network's device control (the hardware plugin's instance): a message to a device on the LAN. */
public interface HgwEventListener {
    void control(ControlParams params, IResultCallback callback);

    void normalControl(NormalControlParams params, IResultCallback callback);
}
