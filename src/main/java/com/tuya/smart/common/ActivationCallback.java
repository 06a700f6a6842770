/*
 * Handles the server's reply to a BLE device registration, reporting the outcome to the owning
 * controller through its trace log and handler messages.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.bean.BLERegisterBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * 激活注册返回码监听回调
 */
public class ActivationCallback implements Business.ResultListener<BLERegisterBean> {

    public final AbsBleController controller;

    public ActivationCallback(AbsBleController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, BLERegisterBean bleRegisterBean, String s) {
        L.e("tyble_AbsController", "error msg " + businessResponse.getErrorMsg());
        controller.logTrace("[register]error msg " + businessResponse.getErrorMsg());
        // Every failure posts message 103; the returned bean and the message argument are not
        // read.
        controller.handler.sendEmptyMessage(103);
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, BLERegisterBean bleRegisterBean, String s) {
        L.i("tyble_AbsController", "onSuccess: " + "mVirtualDevId = " + bleRegisterBean.getDevId());
        controller.logTrace("[register]onSuccess devId =  " + bleRegisterBean.getDevId());
        // If the link dropped before the reply arrived, the new device id is discarded and message
        // 104 is not posted.
        if (controller.isConnected()) {
            controller.pairBean.devId = bleRegisterBean.getDevId();
            controller.handler.sendEmptyMessage(104);
        }
    }
}
