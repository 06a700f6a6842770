package com.tuya.smart.common;

/**
 * The SDK object whose API calls a result listener answers.
 */
public interface ApiClientHolder {
}
