/*
 * A pipeline named after the mesh constant of CommunicationEnum. It reports itself unavailable,
 * and its doPublish does nothing, so the callback passed in is never invoked.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.sdk.api.IResultCallback;

public class TuyaMeshConnection extends TuyaCommPipeline {
    public TuyaMeshConnection(String str, DeviceCallback deviceCallback) {
        super(str, deviceCallback);
    }

    @Override
    public String getPipelineName() {
        return CommunicationEnum.TUYA_MESH.name();
    }

    @Override
    public void doPublish(String str, IResultCallback iResultCallback) {
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
