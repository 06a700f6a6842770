/*
 * Hands back a token string on success, or a code and message otherwise.
 */
package com.tuya.smart.android.user.api;

public interface IGetQRCodeTokenCallback {
    void onSuccess(String token);

    void onError(String code, String error);
}
