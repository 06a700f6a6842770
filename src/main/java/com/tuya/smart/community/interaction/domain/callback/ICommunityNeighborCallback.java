package com.tuya.smart.community.interaction.domain.callback;

/**
 * The end of a social group action that answers nothing but success or an error.
 */
public interface ICommunityNeighborCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMsg);
}
