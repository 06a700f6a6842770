package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The cloud replacement's data, for tests that need the community in a state no app job makes. */
public final class CloudData {

    private CloudData() {
    }

    /** The data's list under {@code key}, as the replacement keeps it (changes show in its answers). */
    public static JSONArray list(CloudServer cloud, String key) {
        return cloud.data.getJSONArray(key);
    }

    /** The data's object under {@code key} (null while nothing made it). */
    public static JSONObject object(CloudServer cloud, String key) {
        return cloud.data.getJSONObject(key);
    }
}
