/*
 * Forwards the result of a common-config request to an ICommonConfigCallback: the error code and
 * message on failure, the CommonConfigBean on success.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;

public class CommonConfigListener implements Business.ResultListener {

    public final ICommonConfigCallback callback;

    /**
     * The host argument is not stored, and callback must be non-null because neither handler
     * checks it.
     */
    public CommonConfigListener(DomainListManager host, ICommonConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse baseResponse, Object o, String s) {
        // The cast still runs although its value is unused, so aData must be null or a
        // CommonConfigBean.
        CommonConfigBean commonConfigBean = (CommonConfigBean) o;
        this.callback.onError(baseResponse.getErrorCode(), baseResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse baseResponse, Object o, String s) {
        CommonConfigBean commonConfigBean = (CommonConfigBean) o;
        this.callback.onSuccess(commonConfigBean);
    }
}
