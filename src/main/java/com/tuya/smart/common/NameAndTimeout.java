package com.tuya.smart.common;

/** NameAndTimeout, associates a name with a timeout. */
public class NameAndTimeout {
    /**
     * Holds a name and a timeout; neither is checked, so null or negative values pass through.
     */
    public final String name;
    public final long timeout;

    /**
     * @param name The name
     * @param timeout The timeout
     */
    public NameAndTimeout(final String name, final long timeout) {
        this.name = name;
        this.timeout = timeout;
    }
}
