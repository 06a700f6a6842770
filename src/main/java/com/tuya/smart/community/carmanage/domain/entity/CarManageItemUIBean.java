/*
 * A plain holder for one car list row. Setters fill it and getters read it back, with no checks,
 * defaults or links between fields, so a row carries only what the code that builds it put there.
 */
package com.tuya.smart.community.carmanage.domain.entity;

import unnamed.ReviewStatus;

/**
 * One row of the car list: its type (1 a car, 3 the empty placeholder, 5 and 6 headers), the car's
 * id, plate, review state and the lines under it.
 */
public class CarManageItemUIBean {
    /**
     * Picks how the row is drawn. An int field starts at 0, which is none of the listed types
     * until it is set.
     */
    private int type;
    private String _id;
    private String title;
    private String subTitle;
    /**
     * Like every reference field here, this is null until it is set.
     */
    private ReviewStatus status;
    private String comments;
    private String monthCardTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public ReviewStatus getStatus() {
        return status;
    }

    public void setStatus(ReviewStatus status) {
        this.status = status;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getMonthCardTime() {
        return monthCardTime;
    }

    public void setMonthCardTime(String monthCardTime) {
        this.monthCardTime = monthCardTime;
    }
}
