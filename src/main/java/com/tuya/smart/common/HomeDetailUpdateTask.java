/*
 * Runnable that applies a fetched home-detail bean to the loader's cache model in a fixed order:
 * first the overload that takes the loader's delegate, then the one keyed by the loader's home id.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.TuyaListDataBean;

public class HomeDetailUpdateTask implements Runnable {

    public final HomeDetailLoader owner;
    public final TuyaListDataBean bean;

    public HomeDetailUpdateTask(HomeDetailLoader owner, TuyaListDataBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        HomeCacheModel.updateHomeDetail(owner.cacheModel, bean, owner.delegate);
        HomeCacheModel.updateHomeDetail(owner.cacheModel, owner.homeId, bean);
    }
}
