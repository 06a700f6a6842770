/*
 * One page of pass records of the kind delivered by queryPassRecords, with a request id, a total
 * record count and a hasMore flag.
 */
package com.tuya.smart.community.carmanage.domain.entity;

import java.io.Serializable;
import java.util.List;

public class PassRecordListBean implements Serializable {
    /**
     * Null until setData is called. Unlike CarMonthlyListBean, this class has no helper that
     * treats null and empty alike.
     */
    private List<PassRecordBean> data;
    private String requestId;
    private int totalRecord;
    private boolean hasMore;


    public void setData(List<PassRecordBean> data) {
        this.data = data;
    }

    public List<PassRecordBean> getData() {
        return data;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
