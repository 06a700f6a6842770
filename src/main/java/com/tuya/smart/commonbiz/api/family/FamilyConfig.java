package com.tuya.smart.commonbiz.api.family;

/**
 * How the home's pages show a family's things.
 */
public class FamilyConfig {

    /** Whether a device's card names the room it is in. */
    public static boolean isShowRoomInfo() {
        return true;
    }
}
