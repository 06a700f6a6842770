package com.tuya.smart.common;

/**
 * The name the BLE OTA and protocol classes give the frame byte helpers ({@link FrameUtils}): its static members are
 * those.
 */
public class ByteUtils4 extends FrameUtils {
}
