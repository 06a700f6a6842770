/*
 * Bundles a request helper and a mesh cache helper for one owner id, built against the SDK
 * application context. onDestroy releases both helpers, request helper first.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.sdk.TuyaSdk;

public class BlueMeshModel extends BaseModel implements ModelLifecycle {
    public BlueMeshModel(long ownerId) {
        super(TuyaSdk.getApplication());
        this.ownerId = ownerId;
        this.dataHelper = new BusinessRequest3();
        this.cacheHelper = new MeshCacheHelper();
    }

    public final BusinessRequest3 dataHelper;
    public final MeshCacheHelper cacheHelper;
    public final long ownerId;

    @Override
    public void onDestroy() {
        this.dataHelper.onDestroy();
        this.cacheHelper.onDestroy();
    }
}
