/*
 * Callback for car operations that only report success, or failure with an error code and message.
 */
package com.tuya.smart.community.carmanage.domain.callback;

public interface ICommunityCarCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
