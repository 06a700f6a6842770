package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

/** The configuration status as SIG provisioning names it: {@link com.tuya.sdk.sigmesh.transport.ConfigStatusMessage}. */
public class ConfigStatusMessage extends com.tuya.sdk.sigmesh.transport.ConfigStatusMessage {
    public ConfigStatusMessage(AccessMessage message) {
        super(message);
    }
}
