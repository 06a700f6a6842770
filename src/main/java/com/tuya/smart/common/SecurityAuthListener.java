/*
 * Handles the server's reply to a double-authentication step and reports into the owning
 * P4SecurityProtocolDelegate. A request failure reports error 123 with "CONFIG_DOUBLE_AUTH_ERROR".
 * On success, pending handler messages with what 100 are removed first. A true result then reports
 * the stored deviceInfo, and a false result reports the same error.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class SecurityAuthListener implements Business.ResultListener {
    public final P4SecurityProtocolDelegate owner;

    public SecurityAuthListener(P4SecurityProtocolDelegate security) {
        this.owner = security;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        // Unlike onSuccess, this path leaves pending messages 100 on the owner's handler.
        Boolean bizResult = (Boolean) o;
        String errorCode = businessResponse.getErrorCode();
        String errorMsg = businessResponse.getErrorMsg();
        L.e("tyble_P4SecurityProtocolDelegate", "step4AuthServerCertEncryptData onFailure() called with: " + "getErrorCode = [" + errorCode + "], getErrorMsg = [" + errorMsg + "]");
        owner.onFetchDeviceInfoError(123, "CONFIG_DOUBLE_AUTH_ERROR");
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        Boolean bizResult = (Boolean) o;
        L.d("tyble_P4SecurityProtocolDelegate", "onSuccess() called wit" + ", bizResult = [" + bizResult + "], apiName = [" + s + "]");
        owner.handler.removeMessages(100);
        // true: the encrypted data matched; false: it did not
        if (bizResult) {
            owner.onDeviceInfoSuccess(owner.deviceInfo);

            // onDeviceInfoSuccess must run first; it gets deviceInfo before the field is cleared.
            owner.deviceInfo = null;
        } else {
            // On false, owner.deviceInfo stays set.
            owner.onFetchDeviceInfoError(123, "CONFIG_DOUBLE_AUTH_ERROR");
        }
    }
}
