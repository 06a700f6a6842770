package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;

/**
 * Asks the cloud for the app's common pages (privacy policy, service agreement, FAQ).
 */
public class DomainListManager extends Business {

    public void getCommonServices(ICommonConfigCallback callback) {
        ApiParams params = new ApiParams("tuya.m.app.common.config.get", "1.0");
        asyncRequest(params, CommonConfigBean.class, new CommonConfigListener(this, callback));
    }

    /** The domain list the cloud gave for a business: the domain under the key is answered, or an error naming the key. */
    public void handleDomainList(String key, String bizCode, String json, IQurryDomainCallback callback) {
        JSONObject domains = TextUtils.isEmpty(json) ? null : JSON.parseObject(json);
        String domain = domains == null ? null : domains.getString(key);
        if (TextUtils.isEmpty(domain)) {
            callback.onError("DOMAIN_NOT_FOUND", key);
        } else {
            callback.onSuccess(domain);
        }
    }

    /** The region that serves the country code. */
    public void getRegionList(String countryCode, com.tuya.smart.android.user.api.IGetRegionCallback callback) {
        ApiParams params = new ApiParams("tuya.m.user.region.get", "1.0", countryCode);
        asyncRequest(params, com.tuya.smart.android.user.bean.Region.class, new RegionResultListener(this, callback));
    }

    /** Moves the signed-in user to the region; the cloud answers the user. */
    public void switchRegion(String regionCode, com.tuya.smart.android.user.api.ILoginCallback callback) {
        ApiParams params = new ApiParams("tuya.m.user.region.switch", "1.0");
        params.putPostData("regionCode", regionCode);
        asyncRequest(params, com.tuya.smart.android.user.bean.User.class, new LoginResultListener4(this, callback));
    }
}
