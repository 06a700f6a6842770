/*
 * Turns a network Business result into IResultCallback calls. Failure passes on the response's
 * error code and message; success calls onSuccess and ignores the Boolean payload. A null callback
 * drops both.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class UpgradeResultListener implements Business.ResultListener<Boolean> {

        public final IResultCallback callback;

        public UpgradeResultListener(SingletonManager bleOtaManager, IResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, Boolean data, String errorMessage) {
            if (callback != null) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, Boolean data, String triggerApi) {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
