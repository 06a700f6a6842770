/*
 * Applies the display order from a room sort reply to the cached group and device beans, then
 * tells resultCallback the sort succeeded. On failure it passes on the response's error code and
 * message.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.bean.RoomDeviceResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.RoomItemType;

public class RoomDeviceSortAdapter implements Business.ResultListener {
    public final BlueMeshModel owner;
    public final IResultCallback resultCallback;

    public RoomDeviceSortAdapter(BlueMeshModel aBlueMeshModel, IResultCallback callback) {
        owner = aBlueMeshModel;
        resultCallback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object response1, String apiName) {
        ArrayList<RoomDeviceResponseBean> roomBeans = (ArrayList<RoomDeviceResponseBean>)response1;
        IResultCallback callback = resultCallback;
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object response1, String apiName) {
        ArrayList<RoomDeviceResponseBean> sortBeans = (ArrayList<RoomDeviceResponseBean>)response1;
        // Either plugin may be missing; entries of that kind are then skipped, not failed.
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        Iterator<RoomDeviceResponseBean> it = sortBeans.iterator();
        while (it.hasNext()) {
            RoomDeviceResponseBean sortBean = it.next();

            // An entry is matched by its type: groups are looked up by Long id in the group cache,
            // and devices by id in the device data. Entries of any other type are skipped.
            if (groupPlugin != null && sortBean.getType() == RoomItemType.GROUP.getType()) {
                GroupBean groupBean = groupPlugin.getGroupCacheInstance().getGroupBean(Long.valueOf(sortBean.getId()));
                // An id missing from the cache is skipped, so only cached beans get the new order.
                if (groupBean != null) {
                    groupBean.setDisplayOrder(sortBean.getDisplayOrder());
                }
            } else if (devicePlugin != null && sortBean.getType() == RoomItemType.DEVICE.getType()) {
                DeviceRespBean deviceBean = devicePlugin.getDataInstance().getDevRespBean(sortBean.getId());
                if (deviceBean != null) {
                    deviceBean.setDisplayOrder(sortBean.getDisplayOrder());
                }
            }
        }
        // Success is reported even when no entry matched a cached bean.
        IResultCallback callback = resultCallback;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
