package com.tuya.smart.sharedevice.api.bean;

/**
 * An accepted share invitation: the share group and the invitation's code.
 */
public class AcceptShareRequestBean {
    private long groupId;
    private String code;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
