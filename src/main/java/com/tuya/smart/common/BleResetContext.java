package com.tuya.smart.common;

/** The scan that found a bound device and asks for its reset (the config scanner hands itself to the reset callback). */
public interface BleResetContext {
}
