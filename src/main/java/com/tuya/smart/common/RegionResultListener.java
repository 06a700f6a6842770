/*
 * Adapts a Business result listener to an IGetRegionCallback. On success the result object is cast
 * to Region and passed to onSuccess. On failure the error code and message go to onError. A null
 * callback makes both no-ops.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IGetRegionCallback;
import com.tuya.smart.android.user.bean.Region;

public class RegionResultListener implements  Business.ResultListener {

    public final IGetRegionCallback callback;

    public RegionResultListener(DomainListManager domainListManager, IGetRegionCallback iGetRegionCallback) {
        callback = iGetRegionCallback;
    }

    @Override
    public void onFailure(BusinessResponse error, Object o, String s) {
        Region region = (Region)o;

        if (callback != null) {
            callback.onError(error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse s, Object o, String s1) {
        Region region = (Region)o;

        if (callback != null) {
            callback.onSuccess(region);
        }
    }
}
