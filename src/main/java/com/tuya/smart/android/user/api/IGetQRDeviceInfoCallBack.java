package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.QRDeviceInfoBean;

/** The answer to a scanned device QR code: what the cloud knows of the device, or why it could not say. */
public interface IGetQRDeviceInfoCallBack {
    void onSuccess(QRDeviceInfoBean bean);

    void onError(String errorCode, String errorMsg);
}
