package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

/**
 * Subclasses report found device ids through callback, which stays null until setCallback is
 * called.
 */
public abstract class DeviceSearchHelper extends BasePresenter {

    public DeviceFoundListener callback;

    public interface DeviceFoundListener {
        void onResult(String deviceId);

        /** A found gateway coming on line, under the name the EZ search calls: a found device. */
        default void onDeviceOnline(String deviceId) {
            onResult(deviceId);
        }
    }

    public DeviceSearchHelper(final Context content) {
        super(content);
    }

    public void setCallback(DeviceFoundListener listener) {
        this.callback = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
