/*
 * Handles the reply to a request that links a home. On success it records the link in the home
 * relation cache, between the owner model's relation node and the home's node, and then reports
 * success. On failure it passes the error code and message on. The callback may be null on either
 * path, in which case nothing is reported.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.sdk.api.IResultCallback;

public class HomeRelationUpdateListener implements Business.ResultListener {
    public final BlueMeshModel owner;
    public final IResultCallback callback;
    public final Long homeId;

    public HomeRelationUpdateListener(BlueMeshModel blueMeshModel, IResultCallback iResultCallback, Long l) {
        this.owner = blueMeshModel;
        this.callback = iResultCallback;
        this.homeId = l;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object obj, String s) {
        Boolean bool = (Boolean) obj;
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object obj, String s) {
        Boolean bool = (Boolean) obj;
        IHomeCacheManager cacheManager = TuyaHomeRelationCacheManager.getInstance();
        long j = this.owner.ownerId;
        // A null homeId throws here, before the cache or the callback is touched.
        long longValue = this.homeId.longValue();
        // The cast gives access to relationTree and the two node lookups used on the next line.
        TuyaHomeRelationCacheManager tuyaHomeRelationCacheManager = (TuyaHomeRelationCacheManager) cacheManager;
        // The cache is updated before onSuccess, so a caller reading it from inside the callback
        // already sees the new link.
        tuyaHomeRelationCacheManager.addRelation(tuyaHomeRelationCacheManager.relationTree, tuyaHomeRelationCacheManager.getRelationNode(j), tuyaHomeRelationCacheManager.getHomeNode(longValue));
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
    }
}
