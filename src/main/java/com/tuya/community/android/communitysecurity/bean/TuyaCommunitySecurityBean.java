package com.tuya.community.android.communitysecurity.bean;

/**
 * The home security state of a house: its arming status, the ids of its two modes and the alarms
 * added since the resident last looked.
 */
public class TuyaCommunitySecurityBean {
    /** 0 disarmed, 1 armed at home, 2 armed away. */
    private int userDefenceStatus;
    private String inDefenceZoneModeId;
    private String outDefenceZoneModeId;
    private boolean houseHolder;
    /** True until the modes are set up. */
    private boolean initFlag;
    private int alarmAddNum;
    /** When a delayed arming takes effect, in milliseconds; 0 for none. */
    private long lastDelayDefenceTime;
    private long lastRequestTime;

    public int getUserDefenceStatus() {
        return userDefenceStatus;
    }

    public void setUserDefenceStatus(int userDefenceStatus) {
        this.userDefenceStatus = userDefenceStatus;
    }

    public String getInDefenceZoneModeId() {
        return inDefenceZoneModeId;
    }

    public void setInDefenceZoneModeId(String inDefenceZoneModeId) {
        this.inDefenceZoneModeId = inDefenceZoneModeId;
    }

    public String getOutDefenceZoneModeId() {
        return outDefenceZoneModeId;
    }

    public void setOutDefenceZoneModeId(String outDefenceZoneModeId) {
        this.outDefenceZoneModeId = outDefenceZoneModeId;
    }

    public boolean isHouseHolder() {
        return houseHolder;
    }

    public void setHouseHolder(boolean houseHolder) {
        this.houseHolder = houseHolder;
    }

    public boolean isInitFlag() {
        return initFlag;
    }

    public void setInitFlag(boolean initFlag) {
        this.initFlag = initFlag;
    }

    public int getAlarmAddNum() {
        return alarmAddNum;
    }

    public void setAlarmAddNum(int alarmAddNum) {
        this.alarmAddNum = alarmAddNum;
    }

    public long getLastDelayDefenceTime() {
        return lastDelayDefenceTime;
    }

    public void setLastDelayDefenceTime(long lastDelayDefenceTime) {
        this.lastDelayDefenceTime = lastDelayDefenceTime;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }
}
