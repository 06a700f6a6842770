/*
 * Runnable that, when run, calls onSuccess on the callback held inside the given
 * ProvisionerAddressListener.
 */
package com.tuya.smart.common;

public class SuccessNotifier implements Runnable {

    public final ProvisionerAddressListener callback;

    public SuccessNotifier(final ProvisionerAddressListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.callback.onSuccess();
    }
}
