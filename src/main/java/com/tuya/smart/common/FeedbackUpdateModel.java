/*
 * Looks up a stored update time for one feedback key at construction. The key is the prefix joined
 * to the index, and the time is read from a JSON map saved in preferences under
 * "feedback_update_time". The constructor also creates a FeedbackBusiness2 queue, and onDestroy
 * cancels all its requests.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class FeedbackUpdateModel extends BaseModel {
    public String prefix;
    public int index;
    public String key;
    public int updateTime;
    public FeedbackBusiness2 requestQueue;

    public FeedbackUpdateModel(Context context, SafeHandler mHandler, String prefix, int index) {
        super(context, null);
        this.prefix = prefix;
        this.index = index;
        // Example: prefix "p" and index 3 give the key "p3".
        key = this.prefix + this.index;
        // Must follow the key assignment, because the lookup reads key.
        loadUpdateTime();
        requestQueue = new FeedbackBusiness2();
    }

    public final void loadUpdateTime() {
        String localTime = PreferencesUtil.getString("feedback_update_time");
        if (!TextUtils.isEmpty(localTime)) {
            HashMap dataMap = (HashMap) JSONObject.parseObject(localTime, Map.class);
            // The stored number is cast to Integer; a key absent from the map yields null and so
            // an update time of 0.
            Integer time = (Integer) dataMap.get(key);
            if (time != null) {
                  updateTime = time;
            } else {
                updateTime = 0;
            }
        } else {
            updateTime = 0;
        }
    }

    @Override
    public void onDestroy() {
        requestQueue.cancelAll();
    }
}
