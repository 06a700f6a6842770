package com.tuya.smart.messagepush.sport;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.messagepush.api.bean.SportLocationEvent;

/** The latest point of each device's sport session, kept in the preferences under "sport_current_data_" + devId. */
public final class SportDataCache {
    private static final String KEY_PREFIX = "sport_current_data_";
    private static final SportDataCache INSTANCE = new SportDataCache();

    private SportDataCache() {
    }

    public static SportDataCache getInstance() {
        return INSTANCE;
    }

    public void put(SportLocationEvent event) {
        PreferencesUtil.set(KEY_PREFIX + event.devId, JSON.toJSONString(event));
    }

    /** Forgets the device's point; no device, nothing. */
    public void clear(String devId) {
        if (!TextUtils.isEmpty(devId)) {
            PreferencesUtil.remove(KEY_PREFIX + devId);
        }
    }
}
