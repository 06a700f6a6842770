/*
 * Records an analytics event by packing its name, the current time from TimeStampManager and its
 * values map serialized as JSON into an LBean, then handing that to EventLogRecorder. The
 * constructor only tries to load the statsdk AnalysisManager class by name into analysisClass, and
 * logs if it is absent; trackEvent does not depend on that lookup.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.stat.db.LBean;

import java.lang.reflect.Method;
import java.util.Map;

import unnamed.EventLogRecorder;

public class AnalysisReporter {
    public Method analysisMethodOne;
    public Method analysisMethodTwo;
    public Method analysisMethodThree;
    public Method analysisMethodFour;
    public Method analysisMethodFive;
    public Method analysisMethodSix;

    public Class analysisClass = null;

    public AnalysisReporter() {
        try {
            // A missing class leaves analysisClass null instead of failing construction.
            analysisClass = Class.forName("com.tuya.smart.statsdk.AnalysisManager");
        } catch (Exception e) {
            L.i("Event", "do not have AnalysisManager, maybe this app is customer's app");
        }
    }

    public void trackEvent(String eventName, Map<String, String> values) {
        try {
            LBean lBean = new LBean();
            lBean.setEventId(eventName);
            lBean.setT(TimeStampManager.instance().getCurrentTimeStamp());
            lBean.setLog(JSON.toJSONString(values));
            EventLogRecorder.record(lBean);
        } catch (Exception e) {
            L.d("Event", "do not have AnalysisManager, record log failed");
        }
    }
}
