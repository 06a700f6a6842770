package com.huawei.hms.common.internal;

/**
 * Stands in for the phone maker's push client's argument checks (its SDK is not on a registry here).
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** The reference, or a NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
