package com.tuya.community.management.domain.callback;

/**
 * Completion callback for operations that return no value; exactly one of the two methods is
 * expected per call.
 */
public interface ICommunityFamilyCallback {
    void onSuccess();

    void onFailure(String code, String message);

    /** Success, under the short name the member repository hands it on by. */
    default void a() {
        onSuccess();
    }

    /** The failure, under the short name the member repository hands it on by. */
    default void a(String code, String message) {
        onFailure(code, message);
    }
}
