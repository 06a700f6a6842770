package com.tuya.smart.community.renthouse.domain.callback;

/** Given a rental request's result, or its error. */
public interface ICommunityRentHouseResultCallback {
    void onSuccess(Object result);

    void onFailure(String errorCode, String errorMessage);
}
