/*
 * Holds three final fields: an error cause, a result value and an extra value. The EventBusPoster
 * argument is not stored.
 */
package com.tuya.smart.common;

public final class OperationResult {
    public final Throwable errorCause;
    public final Object extraValue;
    public final Object resultValue;

    public OperationResult(EventBusPoster eventBusPoster, Throwable th, Object obj, Object obj2) {
        this.errorCause = th;
        this.resultValue = obj;
        this.extraValue = obj2;
    }
}
