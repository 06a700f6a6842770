/*
 * Delivers a typed result on success, or a failure code and message.
 */
package com.tuya.community.management.domain.callback;

public interface ICommunityFamilyResultCallback<T> {
    void onSuccess(T t);

    void onFailure(String code, String message);

}
