package com.tuya.smart.comm.jsnative.bridge.api;

import unnamed.BaseService;

/**
 * The service web pages reach the community's native pages through, looked up by its class name.
 */
public abstract class AbsCommJsNativeBridgeService extends BaseService {
}
