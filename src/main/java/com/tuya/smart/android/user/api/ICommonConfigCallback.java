/*
 * Delivers a CommonConfigBean on success, or an error code and message on failure.
 */
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.CommonConfigBean;

public interface ICommonConfigCallback {
    void onSuccess(CommonConfigBean commonConfigBean);

    void onError(String errorCode, String errorMsg);
}
