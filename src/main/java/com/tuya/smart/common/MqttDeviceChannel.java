/*
 * Publish pipeline named after CommunicationEnum.MQTT that hands dps to the device connection. It
 * counts as available only when DeviceManager knows the device and reports it cloud-online.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class MqttDeviceChannel extends TuyaCommPipeline {

    public MqttDeviceChannel(String devId, DeviceCallback connection) {
        super(devId, connection);
    }

    @Override
    public String getPipelineName() {
        return CommunicationEnum.MQTT.name();
    }

    @Override
    public boolean isAvailable() {
        DeviceBean deviceBean;
        // An unknown device id makes the pipeline unavailable rather than raising an error.
        deviceBean = DeviceManager.getInstance().getDev(connection.devId);
        if (deviceBean != null) {
            return deviceBean.isCloudOnline();
        }
        return false;
    }

    @Override
    public void doPublish(String dps, final IResultCallback callback) {
        connection.publishDps(dps, callback);
    }
}
