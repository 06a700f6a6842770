/*
 * Result listener for an operation on a single home. On success it removes that home from
 * HomeCache's homeMap and the home's node from the relation cache tree, then notifies the caller.
 * On failure it forwards the server's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class HomeRelationCallbackListener implements Business.ResultListener {
    public final IResultCallback callback;
    public final long homeId;

    public HomeRelationCallbackListener(GroupManager invoke, IResultCallback iResultCallback, long homeId) {
        this.callback = iResultCallback;
        this.homeId = homeId;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onSuccess(BusinessResponse businessResponse, Object obj, String str) {
        TuyaHomeRelationCacheManager manager = (TuyaHomeRelationCacheManager) TuyaHomeRelationCacheManager.getInstance();
        // Both caches are cleared before onSuccess, so the callback already sees the home gone
        // from memory.
        HomeCache.getInstance().homeMap.remove(Long.valueOf(this.homeId));
        // The node is found by the key that homeKey builds from the home id, in the same
        // relationMap the manager keeps.
        manager.removeNode(manager.relationMap, manager.homeKey(this.homeId));
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse businessResponse, Object obj, String str) {
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            // Errors come from the BusinessResponse itself, not from the extra Object or String
            // arguments.
            iResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }
}
