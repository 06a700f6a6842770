/*
 * Command callback that only logs the outcome of searching for a device from the network. Failures
 * are logged at debug level with their code and error, and success at info level.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class SearchResultLogger implements CallbackHolder.CommandCallback {
    public SearchResultLogger(SigBatchActivatorBase prepare) {
    }

    @Override
    public void onFailure(String code, String error) {
        L.d("SigMeshBatchActivatorPrepare", "searchForDeviceFromNet code = " + code + ", error = " + error);
    }

    @Override
    public void onSuccess() {
        L.i("SigMeshBatchActivatorPrepare", "searchForDeviceFromNet onSuccess: deviceBean mac= ");
    }
}
