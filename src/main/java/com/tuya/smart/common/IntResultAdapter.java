/*
 * Adapts a typed callback to BleConnectImpl, unboxing an Integer result on success and routing
 * errors to its static error handler.
 */
package com.tuya.smart.common;

public class IntResultAdapter implements TypedCallback {

    public final BleConnectImpl target;

    public IntResultAdapter(BleConnectImpl bleConnect) {
        this.target = bleConnect;
    }

    @Override
    public void onSuccess(Object item) {
        // The item must be a non-null Integer; anything else throws here.
        Integer value = (Integer) item;
        this.target.onDealSuccess(value.intValue());
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        BleConnectImpl.onDealError(this.target, errorCode, errorMessage);
    }
}
