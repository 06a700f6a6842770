package com.tuya.smart.panel.ota.api;

/** A device's firmware upgrade: checks for a new firmware and leads the user through it. */
public interface IFirmwareUpgrade {
    /** Checks for a new firmware and, when one is there, shows the upgrade. */
    void i4();

    /** Lets go of the device and the screen it was shown on. */
    void onDestroy();
}
