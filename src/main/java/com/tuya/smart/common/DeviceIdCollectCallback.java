/*
 * Passes on each device id that a device list query returns, as a device added to the group whose
 * id was given at construction; a failed query is ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class DeviceIdCollectCallback implements ITuyaDataCallback<List<DeviceBean>> {

    public final String groupId;

    public DeviceIdCollectCallback(MqttDispatchHost synchronizer, String gid) {
        this.groupId = gid;
    }

    @Override
    public void onSuccess(List<DeviceBean> beans) {
        for (DeviceBean bean : beans) {
            // The list is not checked for null, so a null list would throw here.
            TuyaCommonUtils.postDeviceAdd(groupId, bean.getDevId());
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {

    }
}
