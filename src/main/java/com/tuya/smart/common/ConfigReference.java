package com.tuya.smart.common;

/**
 * Mutable holder whose config field can be replaced after construction.
 */
public class ConfigReference {

    public ConfigSource config;

    public ConfigReference(ConfigSource config) {
        this.config = config;
    }

}
