package com.tuya.smart.common;

/** The BLE mesh controller whose commands a no-op listener answers. */
public class MeshController {
}
