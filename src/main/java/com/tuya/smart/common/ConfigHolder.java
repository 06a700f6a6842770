/*
 * Holds one MeshMessageParser in a public, mutable field set at construction.
 */
package com.tuya.smart.common;

public class ConfigHolder {
    public MeshMessageParser config;

    public ConfigHolder(MeshMessageParser config) {
        this.config = config;
    }
}
