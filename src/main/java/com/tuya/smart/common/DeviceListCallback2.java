/*
 * Adapts a network result listener to an ITuyaResultCallback for a device list. Success casts the
 * result object to ArrayList and passes it on. Failure forwards the response's error code and
 * message. With a null callback, both methods do nothing further.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class DeviceListCallback2 implements Business.ResultListener {
    public final ITuyaResultCallback callback;


    /**
     * The request argument is not stored.
     */
    public DeviceListCallback2(BusinessRequest2 v1BusinessRequest, ITuyaResultCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        ArrayList devs = (ArrayList) o;
        if (null != callback) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        // The cast throws ClassCastException if o is neither null nor an ArrayList.
        ArrayList devs = (ArrayList) o;
        if (null != callback) {
            callback.onSuccess(devs);
        }
    }
}
