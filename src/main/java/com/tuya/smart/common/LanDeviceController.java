/*
 * A TuyaCommPipeline over the local network. It names itself by CommunicationEnum.LAN and counts
 * as available only while the inherited connection reports intranet control. It publishes data
 * through that connection's intranet channel, passing the callback along.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.sdk.api.IResultCallback;

public class LanDeviceController extends TuyaCommPipeline {

    public LanDeviceController(String devId, DeviceCallback devListener){
        super(devId, devListener);
    }

    @Override
    public String getPipelineName() {
        return CommunicationEnum.LAN.name();
    }

    @Override
    public boolean isAvailable() {
        return connection.isIntranetControl();
    }

    @Override
    public void doPublish(String data, IResultCallback callback) {
        connection.intranetControl(data, callback);
    }
}
