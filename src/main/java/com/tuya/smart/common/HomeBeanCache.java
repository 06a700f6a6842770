package com.tuya.smart.common;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.Map;

/** The homes kept, under the name the home callbacks use: the data manager's home beans. */
public class HomeBeanCache {
    private static final HomeBeanCache INSTANCE = new HomeBeanCache();

    public final Map<Long, HomeBean> homeMap = ((HomeDataManagerImpl) HomeDataManagerImpl.getInstance()).homeBeans;

    public static HomeBeanCache getInstance() {
        return INSTANCE;
    }
}
