/*
 * Builds a timer rule whose expression list holds a single map of loops, time and date, plus
 * timeZoneId when one is given; the three-argument factory always omits the zone.
 */
package com.tuya.community.android.scene.bean.rule;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused"})
public class TimerRule extends CommunityRule {

    private TimerRule(String timeZoneId, String loops, String time, String date) {

        expr.clear();

        Map<String, String> item = new HashMap<>();
        // A null or empty zone id leaves the key out of the map entirely rather than storing an
        // empty value.
        if (!TextUtils.isEmpty(timeZoneId)) {
            item.put("timeZoneId", timeZoneId);
        }
        item.put("loops", loops);
        item.put("time", time);
        item.put("date", date);
        expr.add(item);

    }

    public static TimerRule newInstance(String timeZoneId, String loops, String time, String date) {
        return new TimerRule(timeZoneId, loops, time, date);
    }

    public static TimerRule newInstance(String loops, String time, String date) {
        return new TimerRule(null, loops, time, date);
    }
}
