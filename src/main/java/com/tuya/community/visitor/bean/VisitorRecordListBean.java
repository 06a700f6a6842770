package com.tuya.community.visitor.bean;

import java.util.ArrayList;

/**
 * One page of visitor records, and how many records there are in all.
 */
public class VisitorRecordListBean {
    private ArrayList<VisitorRecord> data;
    private int totalRecord;

    public ArrayList<VisitorRecord> getData() {
        return data;
    }

    public void setData(ArrayList<VisitorRecord> data) {
        this.data = data;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
