/*
 * Forwards the outcome of a cloud configuration request to a result callback. A success delivers
 * the response object cast to a CloudConfigBean, and a failure delivers the response's error code
 * and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.sweeper.bean.CloudConfigBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class CloudConfigResultListener implements Business.ResultListener {
    public final ITuyaResultCallback resultCallback;

    public CloudConfigResultListener(DelHistoryOwner owner,ITuyaResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override

    public void onFailure(BusinessResponse response, Object object, String extraData) {
        CloudConfigBean bean = (CloudConfigBean) object;

        if (resultCallback != null) {
            resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object object, String extraData) {
        CloudConfigBean bean = (CloudConfigBean) object;

        // Nothing is reported when the callback is null; a null bean is still passed on as a
        // success.
        if (resultCallback != null) {
            resultCallback.onSuccess(bean);
        }
    }
}
