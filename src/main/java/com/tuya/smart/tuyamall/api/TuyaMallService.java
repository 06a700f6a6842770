package com.tuya.smart.tuyamall.api;

import unnamed.BaseService;

/**
 * The mall: whether the app has one, and its user centre page.
 */
public abstract class TuyaMallService extends BaseService {
    public abstract boolean isSupportMall();

    public abstract String getMallUserCenterUrl();
}
