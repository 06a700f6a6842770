/*
 * Signals success without a value, or failure with a code and message.
 */
package com.tuya.community.management.domain.callback;

public interface ICommunityFamilyCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
