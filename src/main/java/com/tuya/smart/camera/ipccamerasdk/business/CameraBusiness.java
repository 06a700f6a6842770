package com.tuya.smart.camera.ipccamerasdk.business;

import com.tuya.smart.android.network.Business;

/**
 * The camera SDK's cloud requests.
 */
public class CameraBusiness extends Business {
}
