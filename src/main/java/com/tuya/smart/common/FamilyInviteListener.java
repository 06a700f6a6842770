/*
 * Forwards the result of a family invitation request to a data callback. Errors pass on the
 * response's code and message, and success passes on the returned InviteFamilyInfoBean. A null
 * callback makes both outcomes no-ops.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.InviteFamilyInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

public class FamilyInviteListener implements Business.ResultListener {

    public final ITuyaDataCallback callback;

    /**
     * The host argument is not kept; only the callback is stored.
     */
    public FamilyInviteListener(ApiClientHolder apiRequestHost, ITuyaDataCallback iTuyaDataCallback) {
        this.callback = iTuyaDataCallback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        InviteFamilyInfoBean object = (InviteFamilyInfoBean) o;
        if (this.callback != null) {
            this.callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }

    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        // The bean is passed on as received, null included.
        InviteFamilyInfoBean object = (InviteFamilyInfoBean) o;
        if (this.callback != null) {
            this.callback.onSuccess(object);
        }
    }
}
