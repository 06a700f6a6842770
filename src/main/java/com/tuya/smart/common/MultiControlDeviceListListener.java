/*
 * Relays the MultiControlDevInfoBean list for a home's multi-control devices to an
 * ITuyaDataCallback, ignoring the manager handed to the constructor.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.MultiControlDevInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;

public class MultiControlDeviceListListener implements Business.ResultListener<ArrayList<MultiControlDevInfoBean>> {

    public final ITuyaDataCallback callback;

    public MultiControlDeviceListListener(MultiControlManager MultiControlManager, ITuyaDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, ArrayList<MultiControlDevInfoBean>  multiControlDevInfoBeen, String errorMsg) {
        // A null callback makes this listener a no-op; failure reports the BusinessResponse error
        // code and message, while success hands over the received list unchanged.
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse,  ArrayList<MultiControlDevInfoBean> multiControlDevInfoBeen, String errorMsg) {
        if (callback != null) {
            callback.onSuccess(multiControlDevInfoBeen);
        }
    }
}
