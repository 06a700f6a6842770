package com.tuya.community.visitor.bean;

/**
 * A row with a title, an optional subtitle and a switch that is on while workable.
 */
public class ItemTextSwitchBean extends ItemBean {
    private String title;
    private String subTitle;
    private boolean workable;

    public String getTitle() {
        return title;
    }

    public ItemTextSwitchBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isWorkable() {
        return workable;
    }

    public void setWorkable(boolean workable) {
        this.workable = workable;
    }
}
