package com.tuya.smart.community.home.api;

/**
 * Told whether a community service is open for the current house, or that it couldn't be asked.
 */
public interface IServiceOpenCallback {
    void onSuccess(boolean isOpen);

    void onFailure();
}
