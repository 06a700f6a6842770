/*
 * Runs a cache read for one home: it loads the cached JSON for homeId, parses it into a
 * TuyaListDataBean and passes that to HomeCacheModel.parseHomeData, which converts it and reports
 * back through an inner callback. The outcome is relayed to the supplied callback as a HomeBean or
 * as a failure.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.HomeBean;

public class HomeCacheLoader implements Runnable {

    public final ActionCallback callback;
    public final HomeCacheModel cacheStore;
    public final long homeId;

    public HomeCacheLoader(HomeCacheModel cacheStore, long homeId, ActionCallback callback) {
        this.cacheStore = cacheStore;
        this.homeId = homeId;
        this.callback = callback;
    }

    @Override
    public void run() {
        String json = HomeCacheModel.readCachedHomeJson(cacheStore, homeId);
        if (!TextUtils.isEmpty(json)) {
            if (L.getLogStatus()) {
                L.d("HomeCacheModel", "cache data: " + json);
            }

            try {
                TuyaListDataBean bean = JSONObject.parseObject(json, TuyaListDataBean.class);
                // Failures from the conversion keep their message but always reach the caller with
                // the code get_home_cache_failure.
                HomeCacheModel.parseHomeData(cacheStore, bean, new ActionCallback() {
                    @Override
                    public void onFailure(String code, String message) {
                        if (callback != null) {
                            callback.onFailure("get_home_cache_failure", message);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        HomeBean homeBean = (HomeBean) result;
                        if (callback != null) {
                            callback.onSuccess(homeBean);
                        }
                    }
                });
            } catch (Exception e) {
                // A parse or conversion exception drops the preference for this home (key
                // s_home_data42 for id 42) and reports the message crash.
                PreferencesUtil.remove("s_home_data" + homeId);
                if (callback != null) {
                    callback.onFailure("get_home_cache_failure", "crash");
                }
            }

        } else {
            // An empty cache is not an error: the caller gets a new blank HomeBean as success.
            callback.onSuccess(new HomeBean());
        }
    }
}
