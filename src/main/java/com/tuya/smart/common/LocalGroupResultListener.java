/*
 * Handles the reply to a request that returns a list of local group numbers for a SIG mesh local
 * group identified by localId. A failed request only passes the response's error code and message
 * to the optional callback. A successful, non-empty list is combined with the cached device list:
 * if no device passes the category check, the manager's getEmptyLocalGroup decides the group
 * directly. Otherwise a batch property request for "local_group_id" on those devices is sent, and
 * PropertyBatchResultListener continues with the same manager, callback, localId and list. An
 * empty list is reported as error "13015" "localId is full".
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class LocalGroupResultListener implements Business.ResultListener {

    public final TuyaSigMeshLocalGroup manager;
    public final IResultCallback callback;
    public final String localId;

    public LocalGroupResultListener(TuyaSigMeshLocalGroup manager, IResultCallback callback, String localId) {
        this.manager = manager;
        this.callback = callback;
        this.localId = localId;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object bizResult, String apiName) {
        // The cast is unchecked; bizResult is only used for logging here.
        ArrayList<Integer> localGroups = (ArrayList<Integer>) bizResult;
        L.d("TuyaSigMeshLocalGroup", "onFailure() called with: bizResponse = [" + bizResponse + "], bizResult = [" + localGroups + "], apiName = [" + apiName + "]");
        // Without a callback the failure is only logged.
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object bizResult, String apiName) {
        ArrayList<Integer> localGroups = (ArrayList<Integer>) bizResult;
        L.d("TuyaSigMeshLocalGroup", "onSuccess() called with: bizResponse = [" + bizResponse + "], bizResult = [" + localGroups + "], apiName = [" + apiName + "]");
        // An empty list skips all device lookups and goes straight to the "13015" error below.
        if (localGroups.size() > 0) {
            ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
            List<DeviceBean> devList;
            // When the device plugin is absent, devList stays null and devIds stays empty, so the
            // flow falls through to getEmptyLocalGroup.
            if (plugin != null) {
                devList = plugin.getDevListCacheManager().getDevList();
            } else {
                devList = null;
            }
            // Collect devices whose 4-char category code gives "05" from its last and first characters
            ArrayList<String> devIds = new ArrayList<>();
            if (devList != null) {
                for (DeviceBean bean : devList) {
                    String category = bean.getCategory();
                    // Example: "5ab0" yields "0"+"5" = "05" and matches, while "0ab5" yields "50"
                    // and does not; null, empty or non-4-character categories compare against ""
                    // and never match.
                    if (TextUtils.equals("05",
                            !TextUtils.isEmpty(category) && category.length() == 4
                            ? category.substring(3, 4) + category.substring(0, 1) : "")) {
                        devIds.add(bean.getDevId());
                    }
                }
            }
            // With no matching devices no property request is made, and the manager works from
            // localGroups alone.
            if (devIds.isEmpty()) {
                manager.getEmptyLocalGroup(localId, localGroups, callback);
            } else {
                Business business = manager.business;
                // The listener carries the device ids and the original list so the batch reply can
                // be matched against them.
                PropertyBatchResultListener listener = new PropertyBatchResultListener(manager, callback, devIds, localId, localGroups);
                TuyaApiParams params = new ApiParams("tuya.m.device.property.batch.get", "1.0");
                params.setSessionRequire(true);
                // devIds is sent as a JSON array string, and the reply is parsed as a JSONObject
                // for the listener.
                params.putPostData("devIds", JSON.toJSONString(devIds));
                params.putPostData("code", "local_group_id");
                business.asyncRequest(params, JSONObject.class, listener);
            }
        } else {
            if (callback != null) {
                callback.onError("13015", "localId is full");
            }
        }
    }
}
