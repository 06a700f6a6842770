package com.tuya.smart.community.interaction.domain.callback;

/**
 * The answer of a social group request: its result, or an error code and message.
 */
public interface ICommunityNeighborResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String code, String error);
}
