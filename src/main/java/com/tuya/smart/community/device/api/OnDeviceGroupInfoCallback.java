/*
 * Receives either the loaded project and group id, or an error code and message.
 */
package com.tuya.smart.community.device.api;

public interface OnDeviceGroupInfoCallback {

    void onGroupInfoLoaded(String projectId, long dgId);

    void onGroupInfoError(String code, String err);
}
