package com.tuya.smart.sdk.api;

import java.util.List;
import java.util.Map;

/**
 * Turns the entries kept for one request into the list handed back.
 */
public interface ITemporaryCallBack {
    List<Map<String, Object>> onHandler(String key, String code, List<Map<String, Object>> entries);
}
