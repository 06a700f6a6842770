package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaGateway;

/** One gateway of the user's homes, by its device id. */
public class TuyaGateway implements ITuyaGateway {
    public final String gwDevId;

    public TuyaGateway(String gwDevId) {
        this.gwDevId = gwDevId;
    }
}
