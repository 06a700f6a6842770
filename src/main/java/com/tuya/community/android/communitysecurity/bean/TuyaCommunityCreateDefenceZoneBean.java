package com.tuya.community.android.communitysecurity.bean;

/**
 * The answer to creating a defence zone: whether it was made, and its id.
 */
public class TuyaCommunityCreateDefenceZoneBean {
    private boolean success;
    private String defenceZoneConfigId;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDefenceZoneConfigId() {
        return defenceZoneConfigId;
    }

    public void setDefenceZoneConfigId(String defenceZoneConfigId) {
        this.defenceZoneConfigId = defenceZoneConfigId;
    }
}
