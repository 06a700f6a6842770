package com.tuya.smart.sdk.api;

import java.util.Map;

/** Turns a product's standard codes into a device's data point ids and back. */
public interface IStandardConverter {
    Map<String, Object> convertCodeToIdMap(Map<String, Object> standardMap, String devId);

    String convertCodeToIdStr(Map<String, Object> standardMap, String devId);

    Map<String, Object> convertIdToCodeMap(Map<String, Object> protocolMap, String devId);

    Map<String, Object> convertIdToCodeMap(String protocolStr, String devId);
}
