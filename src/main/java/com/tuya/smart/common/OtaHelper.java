/*
 * Wraps a FirmwareUpgrader, kept as the public delegate, under SigMeshDeviceMarker.
 */
package com.tuya.smart.common;

public class OtaHelper implements SigMeshDeviceMarker {
    public final FirmwareUpgrader delegate;

    public OtaHelper(FirmwareUpgrader firmwareUpgrader) {
        this.delegate = firmwareUpgrader;
    }
}
