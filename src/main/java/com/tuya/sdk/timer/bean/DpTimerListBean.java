package com.tuya.sdk.timer.bean;

import java.util.ArrayList;

/** A timer category with its groups of timers, as the cloud gives it. */
public class DpTimerListBean {
    private CategoryStatusBean category;
    private ArrayList<GroupTimerBean> groups;

    public CategoryStatusBean getCategory() {
        return category;
    }

    public void setCategory(CategoryStatusBean category) {
        this.category = category;
    }

    public ArrayList<GroupTimerBean> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<GroupTimerBean> groups) {
        this.groups = groups;
    }
}
