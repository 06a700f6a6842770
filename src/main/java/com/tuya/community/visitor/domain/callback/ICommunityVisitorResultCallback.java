package com.tuya.community.visitor.domain.callback;

/** The result of one visitor request: the value, or the cloud's error code and message. */
public interface ICommunityVisitorResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String code, String message);
}
