/*
 * Paging wrapper: data holds one page's items and hasMore tells whether to ask for the next;
 * unset, data is null and hasMore false.
 */
package com.tuya.smart.community.home.domain.bean;

import java.util.List;

/**
 * A page of recommendations and whether more follow.
 */
public class RecommendResponseBean {
    private List<RecommendBean> data;
    private boolean hasMore;

    public List<RecommendBean> getData() {
        return data;
    }

    public void setData(List<RecommendBean> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
