package com.tuya.smart.community.renthouse.domain.callback;

/** Told whether a rental operation went through. */
public interface ICommunityRentHouseCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
