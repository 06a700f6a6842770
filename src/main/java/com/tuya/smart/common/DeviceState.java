package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;

import java.util.ArrayList;

/**
 * The group requests of the device data manager: the devices of a group, or of a mesh's group.
 */
public class DeviceState extends Business {

    /** The devices of a group of the product given. */
    public void queryGroupDeviceList(long traceId, long groupId, String productId,
                                     Business.ResultListener<ArrayList<GroupDeviceRespBean>> listener) {
        queryGroupDeviceList(traceId, groupId, productId, null, listener);
    }

    /** The devices of a group; a mesh group names its mesh. */
    public void queryGroupDeviceList(long traceId, long groupId, String productId, String meshId,
                                     Business.ResultListener<ArrayList<GroupDeviceRespBean>> listener) {
        TuyaApiParams params = new ApiParams("tuya.m.device.group.standard.dev.list", "1.1");
        params.setSessionRequire(true);
        params.putPostData("groupId", groupId);
        params.putPostData("productId", productId);
        if (meshId != null) {
            params.putPostData("meshId", meshId);
        }
        if (traceId != -1L) {
            params.setCtId(String.valueOf(traceId));
        }
        asyncArrayList(params, GroupDeviceRespBean.class, listener);
    }
}
