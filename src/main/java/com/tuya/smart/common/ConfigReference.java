/*
 * Wraps one reference to an ApiClientHolder that callers can replace, since the field is public
 * and not final.
 */
package com.tuya.smart.common;

public class ConfigReference {

    public ApiClientHolder config;

    public ConfigReference(ApiClientHolder config) {
        this.config = config;
    }

}
