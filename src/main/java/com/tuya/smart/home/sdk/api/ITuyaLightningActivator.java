package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.LightningSearchBean;
import com.tuya.smart.home.sdk.builder.TuyaLightningDevActivatorBuilder;

import java.util.List;

/**
 * Lightning pairing: gateways (by id) look for the devices near them, then pair those found with a pairing token.
 */
public interface ITuyaLightningActivator {
    void startSearch(List<String> uuids, long timeOut, long timeInterval, ITuyaLightningSearchListener listener);

    void stopSearch();

    void startActive(TuyaLightningDevActivatorBuilder builder);

    void cancel(List<LightningSearchBean> beanList);

    void stopActive();
}
