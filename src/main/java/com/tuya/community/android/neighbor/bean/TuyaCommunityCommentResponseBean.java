/*
 * Holds one page of comments as a list, a hasMore flag and a totalRecord count. getData returns
 * the stored list itself and may return null if the list was never set.
 */
package com.tuya.community.android.neighbor.bean;

import java.util.List;

public class TuyaCommunityCommentResponseBean {

    private boolean hasMore;
    private int totalRecord;
    private List<TuyaCommunityCommentBean> data;

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setData(List<TuyaCommunityCommentBean> data) {
        this.data = data;
    }

    public List<TuyaCommunityCommentBean> getData() {
        return data;
    }
}
