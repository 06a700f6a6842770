/*
 * Plain public fields for the security home screen: the init flag, out and in mode ids, user
 * defence status, two long time values, the householder flag and the added-alarm count.
 */
package com.tuya.smart.community.house.security.domain.bean;

/**
 * <p>
 * 安防首页bean
 * </p>
 */

public class HouseSecurityHomeBean {
    public boolean initFlag;

    public String outDefenceZoneModeId;
    public String inDefenceZoneModeId;
    public int userDefenceStatus;
    public long lastDelayDefenceTime;
    public boolean houseHolder;
    public long alarmAddNum;
    public long lastRequestTime;
}
