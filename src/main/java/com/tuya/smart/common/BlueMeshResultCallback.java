/*
 * Wraps a result callback for the mesh group-control binding step, logging whether adding a model
 * subscription worked before passing the result on. With a null callback the result is only
 * logged.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

public class BlueMeshResultCallback implements IResultCallback {

    /**
     * The connect context is not kept; only the callback is stored.
     */
    public BlueMeshResultCallback(ConnectContext connectContext, IResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    public final IResultCallback callback;
    @Override
    public void onError(String str, String str2) {
        L.e("TuyaBlueMeshActivatorImpl", "bindGroupControlDevice add model subscription fail " + str);
        if (this.callback != null) {
            this.callback.onError(str, str2);
        }
    }

    @Override
    public void onSuccess() {
        L.d("TuyaBlueMeshActivatorImpl", "bindGroupControlDevice add model subscription success");
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }
}
