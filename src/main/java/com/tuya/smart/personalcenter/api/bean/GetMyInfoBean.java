package com.tuya.smart.personalcenter.api.bean;

/**
 * The user as a resident of a house: the name there and whether the real name is checked (an
 * AuthenticateStatus code).
 */
public class GetMyInfoBean {
    private String name;
    private int isRealName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(int isRealName) {
        this.isRealName = isRealName;
    }
}
