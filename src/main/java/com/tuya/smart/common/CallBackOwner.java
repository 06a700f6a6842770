package com.tuya.smart.common;

/**
 * The home cache model, as the listeners of its requests name it.
 */
public interface CallBackOwner {
}
