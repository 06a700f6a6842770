/*
 * Plain holder of a gateway id, name and config listener; only the id and listener have getters.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.config.IGwConfigListener;

public class GwConfigRequest {

    public String gwId;
    public String gwName;
    public IGwConfigListener listener;

    public String getGwId() {
        return gwId;
    }

    public IGwConfigListener getListener() {
        return listener;
    }
}
