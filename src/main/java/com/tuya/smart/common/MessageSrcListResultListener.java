/*
 * Adapts a Business.ResultListener to an ITuyaDataCallback for the source-id message list
 * requests. Success casts the parsed response to MessageListBean and passes it to onSuccess, and
 * failure forwards the error code and message to onError. Both paths do nothing when the callback
 * is null. The MessageManager constructor argument is not stored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageListBean;

public class MessageSrcListResultListener implements Business.ResultListener {
    public final ITuyaDataCallback callback;
    public MessageSrcListResultListener(MessageManager messageManager, ITuyaDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        // The cast result is not used on failure; only the response's error code and message reach
        // the callback.
        MessageListBean result = (MessageListBean) o;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        // Throws ClassCastException if the parsed response object is not a MessageListBean.
        MessageListBean result = (MessageListBean) o;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
