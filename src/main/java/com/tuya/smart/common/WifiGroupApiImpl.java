/*
 * Implements Wi-Fi group operations as asynchronous cloud API calls through the Business object
 * held by deviceHolder. Each method builds ApiParams with an action name and version, requires a
 * session, and sets the home id as gid. It then fires the request with a listener that receives
 * the holder and the caller's callback. Results arrive only through those listeners, never as
 * return values.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.ITuyaWifiGroup;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

public class WifiGroupApiImpl implements ITuyaWifiGroup {
    public DeviceHolder deviceHolder = new DeviceHolder();

    public WifiGroupApiImpl(long homeId) {
    }

    @Override
    public void createWifiGroup(long homeId, String name, List<String> devIdList, ITuyaResultCallback<Long> callback) {
        DeviceHolder holder = this.deviceHolder;
        Business business = holder.device;
        GroupCreateResultListener listener = new GroupCreateResultListener(holder, callback, homeId, devIdList);
        // Creation posts the device id list and the group name; the listener also gets homeId and
        // devIdList, and the response is parsed as GroupRespBean.
        TuyaApiParams params = new ApiParams("tuya.m.device.group.standard.add", "1.1");
        params.setSessionRequire(true);
        params.putPostData("devIds", devIdList);
        params.putPostData("name", name);
        params.setGid(homeId);
        business.asyncRequest(params, GroupRespBean.class, listener);
    }

    @Override
    public void queryWifiGroupDeviceList(long homeId, String productId, long groupId, ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        DeviceHolder holder = this.deviceHolder;
        Business business = holder.device;
        GroupDeviceListCallback listener = new GroupDeviceListCallback(holder, callback);
        TuyaApiParams params = new ApiParams("tuya.m.device.group.standard.dev.list", "1.1");
        params.setSessionRequire(true);
        // productId is sent only when non-null and non-empty, so an empty string queries without a
        // product filter.
        if (!TextUtils.isEmpty(productId)) {
            params.putPostData("productId", productId);
        }
        // -1 means no group filter
        if (groupId != -1L) {
            params.putPostData("groupId", groupId);
        }
        params.setGid(homeId);
        // asyncArrayList parses the response as a list of GroupDeviceRespBean instead of a single
        // object.
        business.asyncArrayList(params, GroupDeviceRespBean.class, listener);
    }

    @Override
    public void saveDevicesToWifiGroup(long homeId, List<String> devIdList, long groupId, ITuyaResultCallback<Boolean> callback) {
        DeviceHolder holder = this.deviceHolder;
        Business business = holder.device;
        // Unlike creation, the listener here receives groupId along with the device ids, and the
        // response is parsed as a Boolean.
        GroupQueryListener listener = new GroupQueryListener(holder, callback, groupId, devIdList);
        TuyaApiParams params = new ApiParams("tuya.m.device.group.standard.relation.save", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devIds", devIdList);
        params.putPostData("groupId", groupId);
        params.setGid(homeId);
        business.asyncRequest(params, Boolean.class, listener);
    }

    public WifiGroupApiImpl() {
    }
}
