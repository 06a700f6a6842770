package com.tuya.community.android.callback;

/**
 * The end of a call that gives no result: one of the two is called.
 */
public interface ITuyaCommunityCallback {
    void onSuccess();
    void onFailure(String code, String error);
}
