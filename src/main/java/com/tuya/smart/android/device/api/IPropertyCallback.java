package com.tuya.smart.android.device.api;

/** Told of a device's properties, or of why they could not be had. */
public interface IPropertyCallback<T> {
    void onSuccess(T result);

    void onError(String code, String error);
}
