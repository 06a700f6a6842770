package com.tuya.smart.sdk.api;

import java.util.List;
import java.util.Map;

/** Shapes the records of a log event that is sent at once (not kept to be sent later). */
public interface ITemporaryCallBack {
    List<Map<String, Object>> onHandler(String eventId, String key, List<Map<String, Object>> records);
}
