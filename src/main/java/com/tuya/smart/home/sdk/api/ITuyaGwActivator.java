package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;

/** Makes the pairings of gateways: a gateway found on the local network, the devices that join a gateway, the search. */
public interface ITuyaGwActivator {
    ITuyaActivator newDevActivator(TuyaGwActivatorBuilder builder);

    ITuyaActivator newSubDevActivator(TuyaGwSubDevActivatorBuilder builder);

    ITuyaGwSearcher newSearcher();
}
