/*
 * Lists the two status kinds tracked for a camera: connection and preview.
 */
package com.tuya.smart.camera.skt.api;

public enum TYCameraStatus {

    CONNECT,

    PREVIEW

}
