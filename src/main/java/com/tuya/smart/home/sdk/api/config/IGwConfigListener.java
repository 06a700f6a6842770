package com.tuya.smart.home.sdk.api.config;

/**
 * Listens to a gateway's pairing configuration (a pairing request keeps it).
 */
public interface IGwConfigListener {
}
