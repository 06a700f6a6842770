/*
 * Receives the server's reply to a group request. A failure passes the error code and message to
 * the callback, if one was given. A success asks the group manager to fetch the group by its id
 * and continues in AddDevicesToGroupCallback, which receives this listener.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public class GroupFetchListener implements Business.ResultListener {
    public final IResultCallback callback;
    public final long groupId;
    public final List ids;

    public GroupFetchListener(ApiClientHolder groupOwner, IResultCallback iResultCallback, long j, List list) {
        this.callback = iResultCallback;
        this.groupId = j;
        this.ids = list;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object obj, String s) {
        Boolean bool = (Boolean) obj;
        if (this.callback != null) {
            this.callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object obj, String s) {
        Boolean bool = (Boolean) obj;
        // The reply body is not used; success only triggers fetching the group.
        DeviceManager.getInstance().groupManager.getGroup(Long.valueOf(this.groupId), new AddDevicesToGroupCallback(this));
    }
}
