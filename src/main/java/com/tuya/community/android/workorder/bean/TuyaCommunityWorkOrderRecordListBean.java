package com.tuya.community.android.workorder.bean;

import java.util.List;

/**
 * A page of the resident's work orders, and whether more pages follow.
 */
public class TuyaCommunityWorkOrderRecordListBean {
    private List<TuyaCommunityWorkOrderRecordBean> data;
    private boolean hasMore;

    public List<TuyaCommunityWorkOrderRecordBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunityWorkOrderRecordBean> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
