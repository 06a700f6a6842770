package com.tuya.smart.ipc.panel.api.base.mircoservice;

/**
 * What a panel micro-service hands back: whether it could serve the call, and its result.
 */
public class Response<T> {
    private final boolean success;
    private final T result;

    public Response(boolean success, T result) {
        this.success = success;
        this.result = result;
    }

    /** A call served, with its result. */
    public Response(T result) {
        this(true, result);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getResult() {
        return result;
    }
}
