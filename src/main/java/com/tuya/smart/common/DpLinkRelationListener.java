/*
 * Relays a DeviceMultiControlRelationBean from the device datapoint-link request to an
 * ITuyaDataCallback, keeping only the callback from its constructor arguments.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.DeviceMultiControlRelationBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

public class DpLinkRelationListener implements Business.ResultListener<DeviceMultiControlRelationBean> {

    public final ITuyaDataCallback callback;

    public DpLinkRelationListener(MultiControlManager MultiControlManager, ITuyaDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, DeviceMultiControlRelationBean deviceMultiControlRelationBean, String errorMsg) {
        // Both paths do nothing if the callback is null, and failure reports the response's own
        // error code and message rather than the errorMsg parameter.
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, DeviceMultiControlRelationBean deviceMultiControlRelationBean, String errorMsg) {
        if (callback != null) {
            callback.onSuccess(deviceMultiControlRelationBean);
        }
    }
}
