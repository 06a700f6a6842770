package com.tuya.smart.homepage.device.list.usecase.api;

/** The current home as the device list needs it. */
public interface ITuyaFamilyUseCase {
    /** The resident's role in it. */
    int getRole();

    /** Whether the resident manages it. */
    boolean isAdmin();

    /** Its id. */
    long getHomeId();
}
