/*
 * Carries one page of visitor records together with a total record count that may be larger than
 * the page itself.
 */
package com.tuya.community.visitor.domain.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitorRecordListBean implements Serializable {

    private ArrayList<VisitorRecordBean> data;

    public ArrayList<VisitorRecordBean> getData() {
        return data;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setData(ArrayList<VisitorRecordBean> data) {
        this.data = data;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Can exceed data.size() when the records span several pages.
     */
    private int totalRecord;

}
