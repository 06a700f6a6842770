/*
 * Requests a device's cloud storage configuration, posting the device id with the fixed type
 * "Common" on a session-bound call, and hands the parsed CloudConfigBean to the caller's listener
 * asynchronously.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.sweeper.bean.CloudConfigBean;

public class CloudConfigBusiness extends Business {

    public void getCloudConfig(String devId, Business.ResultListener<CloudConfigBean> attachedListener) {
        ApiParams mApiParams = new ApiParams("tuya.m.dev.storage.config.get", "1.0");
        mApiParams.setSessionRequire(true);
        mApiParams.putPostData("type", "Common");
        mApiParams.putPostData("devId", devId);
        asyncRequest(mApiParams, CloudConfigBean.class, attachedListener);
    }

}
