package com.tuya.smart.homearmed.zigbee.api;

import com.tuya.smart.homearmed.zigbee.api.entity.ZigBeeStatusType;

import unnamed.BaseService;

/** The home's ZigBee security gateway, looked up by its class name: its arming state. */
public abstract class ZigBeeService extends BaseService {
    public abstract ZigBeeStatusType getStatusType();
}
