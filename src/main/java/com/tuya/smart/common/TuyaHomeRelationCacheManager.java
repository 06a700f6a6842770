package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/** The relations of the homes kept by the data manager: a device's home is the one whose last detail lists it. */
public class TuyaHomeRelationCacheManager implements IHomeCacheManager {
    private static final TuyaHomeRelationCacheManager INSTANCE = new TuyaHomeRelationCacheManager();

    public static IHomeCacheManager getInstance() {
        return INSTANCE;
    }

    @Override
    public long getHomeIdByDevId(String devId) {
        for (HomeBean homeBean : ((HomeDataManagerImpl) HomeDataManagerImpl.getInstance()).homeBeans.values()) {
            if (homeBean.getDeviceList() != null) {
                for (DeviceBean deviceBean : homeBean.getDeviceList()) {
                    if (devId.equals(deviceBean.getDevId())) {
                        return homeBean.getHomeId();
                    }
                }
            }
        }
        return -1L;
    }

    /** A home kept, by id. */
    public HomeBean getHomeBean(long homeId) {
        return HomeDataManagerImpl.getInstance().getHomeBean(homeId);
    }
}
