/*
 * Groups a city name, a hasLocation flag and a list of TuyaCommunityBean entries, with accessors
 * only and no logic.
 */
package com.tuya.community.android.home.bean;

import java.util.List;

public class TuyaCommunityListBean {
    private String city;
    private boolean hasLocation;
    /**
     * 小区列表
     */
    private List<TuyaCommunityBean> list;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }

    public boolean isHasLocation() {
        return hasLocation;
    }

    /**
     * Stores the given list reference without copying, so null or later edits pass straight
     * through.
     */
    public void setList(List<TuyaCommunityBean> list) {
        this.list = list;
    }

    public List<TuyaCommunityBean> getList() {
        return list;
    }
}
