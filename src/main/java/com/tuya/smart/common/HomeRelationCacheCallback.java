/*
 * Adapts a network result to an IResultCallback and, on success, first records cacheKey in the
 * home relation cache. The key goes under the relation node of the model's owner. A failure only
 * forwards the response's error code and message. The callback may be null, in which case the
 * outcome is not reported.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.sdk.api.IResultCallback;

public class HomeRelationCacheCallback implements Business.ResultListener {

    public final IResultCallback callback;
    public final BlueMeshModel homeRelation;
    public final String cacheKey;

    public HomeRelationCacheCallback(BlueMeshModel homeRelation, IResultCallback callback, String cacheKey) {
        this.homeRelation = homeRelation;
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String tag) {
        // The cast below assumes getInstance returns a TuyaHomeRelationCacheManager; any other
        // implementation would throw ClassCastException.
        IHomeCacheManager cacheManager = TuyaHomeRelationCacheManager.getInstance();
        long ownerId = homeRelation.ownerId;
        TuyaHomeRelationCacheManager relationCacheManager = (TuyaHomeRelationCacheManager) cacheManager;
        // The cache is updated before the caller is notified, so code run from onSuccess already
        // sees the new relation.
        relationCacheManager.addRelation(relationCacheManager.relationTree, relationCacheManager.getRelationNode(ownerId),
                cacheKey);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailure(BusinessResponse response, Object result, String tag) {
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }
}
