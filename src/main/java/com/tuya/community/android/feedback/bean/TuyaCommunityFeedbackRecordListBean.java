package com.tuya.community.android.feedback.bean;

import java.util.List;

/**
 * One page of feedback: its records, whether more follow, and how many there are in all.
 */
public class TuyaCommunityFeedbackRecordListBean {
    private List<TuyaCommunityFeedbackRecordBean> data;
    private boolean hasMore;
    private int totalRecord;

    public List<TuyaCommunityFeedbackRecordBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunityFeedbackRecordBean> data) {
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
