/*
 * Turns the outcome of the server certificate-encryption check into a message on the BLE
 * controller's handler, so the controller decides the next pairing step. The listener keeps only
 * the controller reference.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class CertEncryptResultListener implements Business.ResultListener<Boolean> {
    public final BleControllerV4 controller;

    public CertEncryptResultListener(BleControllerV4 controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean bizResult, String apiName) {
        L.e("tyble_ControllerV4", "step4AuthServerCertEncryptData onFailure() called with: getErrorCode = [" + businessResponse.getErrorCode() + "], getErrorMsg = [" + businessResponse.getErrorMsg() + "]");
        controller.handler.sendEmptyMessage(123);
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean bizResult, String apiName) {
        L.d("tyble_ControllerV4", "onSuccess() called wit, bizResult = [" + bizResult + "], apiName = [" + apiName + "]");
        // A success reply whose result is false is treated like a failure and posts the same 123
        // message that onFailure posts.
        if (bizResult) {
            // The pair bean's no-config flag picks which of two next messages is posted, 102 or
            // 117.
            if (controller.pairBean.isNoConfig()) {
                controller.handler.sendEmptyMessage(102);
            } else {
                controller.handler.sendEmptyMessage(117);
            }
        } else {
            controller.handler.sendEmptyMessage(123);
        }
    }
}
