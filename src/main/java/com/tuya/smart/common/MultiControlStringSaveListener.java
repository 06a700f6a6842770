package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.MultiControlBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

/**
 * Listener for saves made from a raw JSON string; a null callback drops the result.
 */
public class MultiControlStringSaveListener implements Business.ResultListener<MultiControlBean> {

    public final ITuyaResultCallback callback;

    public MultiControlStringSaveListener(MultiControlManager MultiControlManager, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, MultiControlBean multiControlLinkBean, String errorMsg) {
        if (callback != null) {
            // Error code and message come from the response, not the errorMsg parameter.
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, MultiControlBean multiControlLinkBean, String errorMsg) {
        if (callback != null) {
            callback.onSuccess(multiControlLinkBean);
        }
    }
}
