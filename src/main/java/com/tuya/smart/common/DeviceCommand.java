/*
 * Plain holder that pairs two lists of integer ids with the request packages to send.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.bean.RequestPackage;

import java.util.List;

public class DeviceCommand {
    public List<Integer> ids;
    public List<Integer> otherIds;
    public List<RequestPackage> packages;
}
