/*
 * A communication pipeline for one device ID whose name comes from the SIGMESH communication enum.
 * The constructor hands the ID and callback to TuyaCommPipeline, and the pipeline reports itself
 * as not available.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.sdk.api.IResultCallback;

public class SigmeshDevice extends TuyaCommPipeline {

    public SigmeshDevice(String devId, DeviceCallback deviceCallback) {
        super(devId, deviceCallback);
    }

    @Override
    public void doPublish(String s, IResultCallback resultCallback) {

    }

    @Override
    public String getPipelineName() {
        // name() returns the enum identifier, so the pipeline name is exactly "SIGMESH".
        return CommunicationEnum.SIGMESH.name();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
