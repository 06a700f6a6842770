package com.tuya.smart.common;

import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager.HomeDataType;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;

/** A model's second request helper (its cache's requests), released with the model. */
public class MeshCacheHelper extends Business {

    /** Asks the cloud to put a device or group (by its id and kind) under a parent (a room), answered as a Boolean. */
    public void addRelation(Object bizId, HomeDataType bizType, long parentId, HomeDataType parentType, ResultListener listener) {
        asyncRequest(relationParams("tuya.m.device.relation.add", bizId, bizType, parentId, parentType), Boolean.class, listener);
    }

    /** Asks the cloud to take a device or group (by its id and kind) from under a parent (a room), answered as a Boolean. */
    public void removeRelation(Object bizId, HomeDataType bizType, long parentId, HomeDataType parentType, ResultListener listener) {
        asyncRequest(relationParams("tuya.m.device.relation.remove", bizId, bizType, parentId, parentType), Boolean.class, listener);
    }

    /** No file of the tree gives the cloud's names of these two requests: the relation.add/.remove are this build's own. */
    private static TuyaApiParams relationParams(String apiName, Object bizId, HomeDataType bizType, long parentId, HomeDataType parentType) {
        TuyaApiParams params = new ApiParams(apiName, "1.0");
        params.putPostData("bizId", bizId);
        params.putPostData("bizType", bizType.getType());
        params.putPostData("parentId", parentId);
        params.putPostData("parentType", parentType.getType());
        return params;
    }
}
