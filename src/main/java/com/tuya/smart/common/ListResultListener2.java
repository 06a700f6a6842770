/*
 * Delivers the result of a list request to a result callback. A failure passes the error code and
 * message. A success first converts the raw list through BusinessRequest2.toResultList, then hands
 * on the converted list. A null callback silences both paths.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class ListResultListener2 implements Business.ResultListener {
    public final ITuyaResultCallback callback;

    /**
     * The request argument is not stored.
     */
    public ListResultListener2(BusinessRequest2 request, ITuyaResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        ArrayList list = (ArrayList) o;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        ArrayList list = (ArrayList) o;
        if (callback != null) {
            callback.onSuccess(BusinessRequest2.toResultList(list));
        }
    }
}
