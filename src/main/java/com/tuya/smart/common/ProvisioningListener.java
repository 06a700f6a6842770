package com.tuya.smart.common;

/**
 * Declares no methods.
 */
public interface ProvisioningListener {
}
