package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.MultiControlBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

/**
 * Listener for saves made from a bean; a null callback drops the result.
 */
public class MultiControlSaveListener implements Business.ResultListener<MultiControlBean> {

    public final ITuyaResultCallback callback;

    public MultiControlSaveListener(MultiControlManager MultiControlManager, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, MultiControlBean multiControlLinkBean, String errorMsg) {
        if (callback != null) {
            // Reports the response's code and message; errorMsg is not used.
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
