package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.LightningSearchBean;

/** Told of each device a gateway found in a lightning search. */
public interface ITuyaLightningSearchListener {
    void onSearchResponse(LightningSearchBean bean);
}
