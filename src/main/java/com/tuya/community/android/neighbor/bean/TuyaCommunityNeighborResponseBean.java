/*
 * Holds one page of posts as a list, a hasMore flag and a totalRecord count. It is the result type
 * of requestPostList. getData returns the stored list itself, and returns null if it was never
 * set.
 */
package com.tuya.community.android.neighbor.bean;

import java.util.List;

public class TuyaCommunityNeighborResponseBean {
    private boolean hasMore;
    private int totalRecord;
    private List<TuyaCommunityNeighborPostBean> data;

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

    public void setData(List<TuyaCommunityNeighborPostBean> data) {
        this.data = data;
    }

    public List<TuyaCommunityNeighborPostBean> getData() {
        return data;
    }
}
