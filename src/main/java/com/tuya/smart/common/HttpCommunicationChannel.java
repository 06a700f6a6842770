/*
 * Communication pipeline that sends data-point payloads through the cloud API. It is named after
 * the HTTP enum value and is available only when the inherited connection exists.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.sdk.api.IResultCallback;

public class HttpCommunicationChannel extends TuyaCommPipeline {

    public HttpCommunicationChannel(String deviceId, DeviceCallback deviceInstance) {
        super(deviceId, deviceInstance);
    }

    @Override
    public String getPipelineName() {
        return CommunicationEnum.HTTP.name();
    }

    @Override
    public boolean isAvailable() {
        return connection != null;
    }

    @Override
    public void doPublish(String str, IResultCallback iResultCallback) {
        // Forwards the payload with this pipeline's name; check isAvailable first, because
        // connection may be null.
        connection.sendDpsByApi(pipelineName, str, iResultCallback);
    }
}
