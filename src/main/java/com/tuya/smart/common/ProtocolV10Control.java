package com.tuya.smart.common;

import com.tuya.sdk.hardwareprotocol.bean.HRequest;

/** The local control frame of protocol 1.0: the request's fields as plain JSON. */
public class ProtocolV10Control extends DeviceRequest {

    public ProtocolV10Control(StorageInfo storageInfo) {
        super(storageInfo);
    }

    @Override
    public void send(RequestCallback<HRequest> callback) {
        if (callback != null) {
            callback.onSuccess(toHRequest());
        }
    }
}
