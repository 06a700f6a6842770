/*
 * Holds one feedback page as parsed from the cloud: the records, whether more pages follow and the
 * total count, which the feedback converter turns into the SDK's list bean.
 */
package com.tuya.smart.community.internal.sdk.android.feedback.bean;

import java.util.List;

/**
 * One page of the cloud's feedback list as it answers it.
 */
public class FeedbackRecordListBean {
    /**
     * Stays null when the answer carries no records.
     */
    private List<FeedbackRecordBean> data;
    private boolean hasMore;
    private int totalRecord;

    public List<FeedbackRecordBean> getData() {
        return data;
    }

    public void setData(List<FeedbackRecordBean> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
