package com.tuya.smart.sdk.api;

/**
 * One device of the user's homes: its commands and who hears its reports.
 */
public interface ITuyaDevice {
    /** Keeps one listener; a second call is ignored until unRegisterDevListener. */
    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    /** Sends data points (a JSON object by dp id) to the device. */
    void publishDps(String dps, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    /** Resets the device and takes it out of its home. */
    void resetFactory(IResultCallback callback);

    void onDestroy();
}
