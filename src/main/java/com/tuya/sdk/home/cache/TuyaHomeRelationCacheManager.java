package com.tuya.sdk.home.cache;

import com.tuya.smart.home.sdk.api.IHomeCacheManager;

/**
 * The home plugin's relations of homes, devices and groups under the name the home callbacks import:
 * common's {@link com.tuya.smart.common.TuyaHomeRelationCacheManager}, whose state is the data manager's.
 */
public class TuyaHomeRelationCacheManager extends com.tuya.smart.common.TuyaHomeRelationCacheManager {
    private static final TuyaHomeRelationCacheManager INSTANCE = new TuyaHomeRelationCacheManager();

    public static IHomeCacheManager getInstance() {
        return INSTANCE;
    }
}
