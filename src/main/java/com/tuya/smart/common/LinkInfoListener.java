/*
 * Relays a MultiControlLinkBean from the per-datapoint link query to an ITuyaDataCallback; only
 * the callback from the constructor is kept.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.MultiControlLinkBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

public class LinkInfoListener implements Business.ResultListener<MultiControlLinkBean> {

    public final ITuyaDataCallback callback;

    public LinkInfoListener(MultiControlManager MultiControlManager, ITuyaDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, MultiControlLinkBean multiControlLinkBean, String errorMsg) {
        // Each path first checks the callback for null; failure takes the error code and message
        // from businessResponse, success passes the bean through.
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, MultiControlLinkBean multiControlLinkBean, String errorMsg) {
        if (callback != null) {
            callback.onSuccess(multiControlLinkBean);
        }
    }
}
