/*
 * Declares one source for device task lists, lists filtered by device id and schema mapping, the
 * Dp ids of a mapping, and a payload string built from an attribute and a parser.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.List;
import java.util.Map;

public interface HomeDeviceProvider {

    List<BaseCipherTask> getDevices();

    List<BaseCipherTask> filterDevices(String deviceId, Map<String, SchemaBean> mapping, boolean includeAll);

    List<Integer> getDpIds(Map<String, SchemaBean> mapping);

    String buildPayload(String attribute, MeshMessageParser bean);

}
