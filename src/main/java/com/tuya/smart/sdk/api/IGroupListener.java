package com.tuya.smart.sdk.api;

import java.util.Map;

/**
 * Told of what a group reports: its data points (by id, or by code for a standard group), its removal and its details.
 */
public interface IGroupListener {
    /** dpStr: the JSON object of the data points that changed, by dp id. */
    void onDpUpdate(long groupId, String dpStr);

    void onGroupRemoved(long groupId);

    void onGroupInfoUpdate(long groupId);

    /** The data points that changed, by dp code. */
    void onDpCodeUpdate(long groupId, Map<String, Object> dpCodes);
}
