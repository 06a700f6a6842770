/*
 * Adapts a string-result network request to IGetQRCodeTokenCallback, passing the token on success
 * and the error code and message on failure.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IGetQRCodeTokenCallback;

public class QrCodeTokenCallback implements Business.ResultListener<String> {
    public final IGetQRCodeTokenCallback callback;

    /**
     * Only the callback is kept; it must be non-null, since neither handler checks it.
     */
    public QrCodeTokenCallback(ApiClientHolder apiHost, IGetQRCodeTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, String s, String s1) {
        callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, String token, String s1) {
        callback.onSuccess(token);
    }


}
