/*
 * Callback pair, called once on start and once on stop.
 */
package com.tuya.smart.common;

public interface HgwDeviceListener {
    void onStart();

    void onStop();
}
