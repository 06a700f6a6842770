/*
 * Handles the reply to a request made for a GroupManager. A failure passes the response's error
 * code and message to the callback. A success starts a second fetch: it builds a two-request batch
 * and asks the cache model's GroupDeviceBusiness for the group's cache. The result is handed
 * through nested wrappers, GroupDeviceListRequestCallback, then GroupListCacheCallback, then
 * GroupDeviceListCallback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.bean.ApiBean;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;

public class GroupDeviceListListener implements Business.ResultListener {

    public final GroupManager context;

    public final IResultCallback callback;

    public GroupDeviceListListener(GroupManager context, IResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object result, String errorMessage) {
        // With no callback a failure is dropped, and the errorMessage argument is never used in
        // its place.
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(final BusinessResponse bizResponse, final Object result, String errorMessage) {
        // With no callback the follow-up fetch is skipped entirely.
        if (callback != null) {
            GroupManager gm = context;
            HomeCacheModel cm = gm.cloudModel;
            long groupId = gm.groupId;
            // This local shadows the field, so this.callback is the caller's callback that gets
            // wrapped.
            GroupDeviceListCallback callback = new GroupDeviceListCallback(context, this.callback);
            GroupDeviceBusiness business = cm.deviceListOwner;
            GroupListCacheCallback cacheCallback = new GroupListCacheCallback(cm, callback);
            ArrayList<ApiBean> list = new ArrayList<>();
            // The session-bound list request goes first in the batch, ahead of the business's
            // owner request.
            TuyaApiParams localApiParam = new ApiParams("tuya.m.my.group.device.list", "2.0");
            localApiParam.setSessionRequire(true);
            list.add(new ApiBean(localApiParam));
            list.add(business.buildOwnerApiBean());
            business.getGroupCache(groupId, list, new GroupDeviceListRequestCallback(business, cacheCallback, groupId));
        }
    }
}
