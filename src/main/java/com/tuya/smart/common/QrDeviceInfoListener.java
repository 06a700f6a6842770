/*
 * Forwards a QR device-info request's outcome to an IGetQRDeviceInfoCallBack: the result, cast to
 * QRDeviceInfoBean, on success, and the response's error code and message on failure. The callback
 * is called without a null check, so it must be non-null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IGetQRDeviceInfoCallBack;
import com.tuya.smart.android.user.bean.QRDeviceInfoBean;

public class QrDeviceInfoListener implements Business.ResultListener {
    public final IGetQRDeviceInfoCallBack callback;

    /**
     * apiHost is not stored.
     */
    public QrDeviceInfoListener(ApiClientHolder apiHost, IGetQRDeviceInfoCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        QRDeviceInfoBean deviceInfoBean = (QRDeviceInfoBean) o;
        callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        QRDeviceInfoBean deviceInfoBean = (QRDeviceInfoBean) o;
        callback.onSuccess(deviceInfoBean);
    }

}
