/*
 * Holds one share partner's data in five plain fields with getters and setters. Nothing is
 * validated: unset strings read as null, and the two long ids read as 0.
 */
package com.tuya.smart.home.sdk.bean;

/** A user that devices are shared with or that shared them: the share relation is its member id. */
public class SharedUserInfoBean {
    /**
     * The field and both of its accessors use the spelling memeberId, so renaming it means
     * changing all three together.
     */
    private long memeberId;
    private String userName;
    private String remarkName;
    private String iconUrl;
    /**
     * homeId is a primitive long, so an unset value reads as 0 and never as null.
     */
    private long homeId;

    public long getMemeberId() {
        return memeberId;
    }

    public void setMemeberId(long memeberId) {
        this.memeberId = memeberId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }
}
