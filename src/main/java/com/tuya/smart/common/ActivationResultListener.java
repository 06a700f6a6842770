/*
 * Handles the server's reply to a BLE device activation request and turns it into a message on the
 * controller's handler, which drives the pairing flow onward. A failure is logged and mapped to
 * message 105, or to 102 when the device is reported missing or factory reset while an old device
 * id is still recorded. A success acts only while the controller is still connected. If the bean
 * carries an error code, it becomes a ConfigErrorBean and message 114. Otherwise the login key is
 * stored, a mesh log of type 1 is posted and message 106 is sent.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.bean.BLEActiveBean;
import com.tuya.smart.android.ble.api.ConfigErrorBean;
import com.tuya.smart.android.blemesh.bean.MeshLogUploadDataBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class ActivationResultListener implements Business.ResultListener {

    public final AbsBleController controller;

    public ActivationResultListener(AbsBleController pairController) {
        controller = pairController;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        BLEActiveBean devResp = (BLEActiveBean) o;
        L.e("tyble_AbsController", "error code = " + businessResponse.getErrorCode() + "msg = " + businessResponse.getErrorMsg());
        controller.logTrace("[active]error msg " + businessResponse.getErrorMsg());
        // The old id is emptied before 102 is sent, so a second failure with these same codes
        // finds it empty and falls through to 105.
        if (TextUtils.equals(businessResponse.getErrorCode(), "NOT_EXISTS") || TextUtils.equals(businessResponse.getErrorCode(), "DEVICE_HAS_RESET_FACTORY")) {
            if(TextUtils.isEmpty(controller.pairBean.oldDevId)){
                controller.handler.sendEmptyMessage(105);
            }else{
                controller.pairBean.oldDevId = "";
                controller.handler.sendEmptyMessage(102);
            }

            return;
        }

        controller.handler.sendEmptyMessage(105);
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        BLEActiveBean bean = (BLEActiveBean) o;
        // A reply that arrives after the link has dropped is ignored, and no message is sent for
        // it.
        if (controller.isConnected()) {
            if (!TextUtils.isEmpty(bean.getErrorCode())) {
                controller.configError = new ConfigErrorBean();
                controller.configError.devId = bean.getDevId();
                controller.configError.errorCode = bean.getErrorCode();
                controller.configError.errorMsg = bean.getErrorMsg();
                controller.configError.iconUrl = bean.getIconUrl();
                controller.configError.name = bean.getName();
                controller.handler.sendEmptyMessage(114);
            } else {
                // Only the first six characters of the local key become the login key, and
                // substring throws if the key is shorter than six characters.
                String mLoginKey = bean.getLocalKey().substring(0, 6);
                controller.logTrace("[active] active mLoginKey " + mLoginKey);
                controller.pairBean.loginKey = mLoginKey;
                AbsBleController.setRemovePending(controller ,true);
                String devId = controller.pairBean.devId;

                MeshLogUploadDataBean meshLogUploadDataBean = new MeshLogUploadDataBean();
                meshLogUploadDataBean.setType(1);
                meshLogUploadDataBean.setDevId(devId);
                TuyaCommonUtils.postMeshLog(meshLogUploadDataBean);
                controller.handler.sendEmptyMessage(106);
            }
        }
    }
}
