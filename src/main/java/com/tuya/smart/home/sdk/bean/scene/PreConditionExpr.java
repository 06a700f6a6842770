package com.tuya.smart.home.sdk.bean.scene;

/**
 * When a scene may run: the days (loops, one flag a day from Sunday), the hours and whether that is all day.
 */
public class PreConditionExpr {
    public String loops;
    public String start;
    public String end;
    public String timeInterval;
    public String timeZoneId;
}
