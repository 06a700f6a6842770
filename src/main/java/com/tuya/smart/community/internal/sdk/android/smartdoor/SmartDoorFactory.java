/*
 * Returns one shared door API instance, created on the first call inside a synchronized getter;
 * the implementation declares no members of its own.
 */
package com.tuya.smart.community.internal.sdk.android.smartdoor;

import com.tuya.community.android.smartdoor.api.ITuyaCommunitySmartDoor;

/**
 * Hands out the door API: one instance for all callers.
 */
public class SmartDoorFactory {
    private static ITuyaCommunitySmartDoor instance;

    public static synchronized ITuyaCommunitySmartDoor getInstance() {
        if (instance == null) {
            instance = new CommunitySmartDoor();
        }
        return instance;
    }

    static class CommunitySmartDoor implements ITuyaCommunitySmartDoor {
    }
}
