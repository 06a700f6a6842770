/*
 * Carries one page of comment beans together with a more flag and a total record count.
 */
package com.tuya.smart.community.interaction.api.bean;

import java.util.List;

public class NeighbourCommentsResponse {
    public boolean hasMore;
    public int totalRecord;
    /**
     * Has no initializer, so it stays null until set.
     */
    public List<NeighbourCommentBean> data;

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

    public List<NeighbourCommentBean> getData() {
        return data;
    }

    public void setData(List<NeighbourCommentBean> data) {
        this.data = data;
    }
}
