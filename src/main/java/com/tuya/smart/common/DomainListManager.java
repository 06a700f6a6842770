package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;

/**
 * Asks the cloud for the app's common pages (privacy policy, service agreement, FAQ).
 */
public class DomainListManager extends Business {

    public void getCommonServices(ICommonConfigCallback callback) {
        ApiParams params = new ApiParams("tuya.m.app.common.config.get", "1.0");
        asyncRequest(params, CommonConfigBean.class, new CommonConfigListener(this, callback));
    }
}
