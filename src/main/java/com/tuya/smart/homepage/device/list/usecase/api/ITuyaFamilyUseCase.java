package com.tuya.smart.homepage.device.list.usecase.api;

/** The current home as the device list needs it. */
public interface ITuyaFamilyUseCase {
    /** The resident's role in it. */
    int a();

    /** Whether the resident manages it. */
    boolean b();

    /** Its id. */
    long d();
}
