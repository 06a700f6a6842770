package com.tuya.smart.sharedevice.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the device sharing screens.
 */
public class ShareUtils {

    /** The parameters of a share answer's event: the device, its home and "1" for accepted or "0" for rejected. */
    public static Map<String, String> buildStatParams(String deviceId, String homeId, String accepted) {
        Map<String, String> params = new HashMap<>();
        params.put("devId", deviceId);
        params.put("homeId", homeId);
        params.put("accept", accepted);
        return params;
    }
}
