/*
 * Holds one month-and-year group of visitor records; setters fill the month, year and record list,
 * and getters read them back.
 */
package com.tuya.community.visitor.domain.bean;

import java.util.ArrayList;

public class VisitorRecordGroupBean {
    private int month;
    private int year;

    public ArrayList<VisitorRecordBean> getDatas() {
        return datas;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setDatas(ArrayList<VisitorRecordBean> datas) {
        this.datas = datas;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
    /**
     * Null until setDatas is called.
     */
    private ArrayList<VisitorRecordBean> datas;
}
