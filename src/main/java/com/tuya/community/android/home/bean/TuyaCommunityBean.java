/*
 * Plain holder for one community's name, id and city, each with a getter and setter and no logic.
 * Fields stay null until set. Instances appear in the list held by TuyaCommunityListBean.
 */
package com.tuya.community.android.home.bean;

public class TuyaCommunityBean {


    /**
     * 小区名称
     */
    private String communityName;
    /**
     * 小区id
     */
    private String communityId;

    /**
     * 小区所在城市
     */
    private String city;

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
