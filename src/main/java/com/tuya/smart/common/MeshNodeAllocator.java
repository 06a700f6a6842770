/*
 * Asks the server for sigmesh node ids for one mesh, at most five per request, and hands each
 * reply to PagedResultListener. Once remaining is no longer below count, nodeIds is delivered
 * through callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.List;

public class MeshNodeAllocator {
    public DeviceRegistrar requestHelper = new DeviceRegistrar();
    public ITuyaDataCallback<List<Integer>> callback;
    public ArrayList<Integer> nodeIds = new ArrayList<>();

    public final void allocateNodes(String meshId, int remaining, int count) {
        if (remaining < count) {
            // Each request asks for the shortfall, capped at five: remaining 0 with count 12
            // requests 5, and remaining 10 with count 12 requests 2.
            int batchSize = Math.min(5, count - remaining);
            PagedResultListener listener = new PagedResultListener(this, meshId, remaining, count);
            TuyaApiParams params = new ApiParams("tuya.m.device.sig.mesh.node.alloc.batch", "1.0");
            params.setSessionRequire(true);
            params.putPostData("meshId", meshId);
            params.putPostData("num", batchSize);
            requestHelper.asyncArrayList(params, Integer.class, listener);
        } else {
            // callback must be set before this branch runs; it receives the nodeIds list instance
            // itself.
            callback.onSuccess(nodeIds);
        }
    }
}
