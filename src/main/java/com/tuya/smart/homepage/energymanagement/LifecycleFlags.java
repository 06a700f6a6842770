package com.tuya.smart.homepage.energymanagement;

/**
 * The energy page's flag: pending while the home waits to hear that the resident came back from
 * the energy panel.
 */
public class LifecycleFlags {
    private volatile boolean pending;

    public static boolean isPending(LifecycleFlags flags) {
        return flags.pending;
    }

    public static void setPending(LifecycleFlags flags, boolean value) {
        flags.pending = value;
    }
}
