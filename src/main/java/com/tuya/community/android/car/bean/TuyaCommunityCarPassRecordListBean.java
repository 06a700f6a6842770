/*
 * Holds one page of records and a flag for further pages. CarPassRecordListBean extends it
 * unchanged.
 */
package com.tuya.community.android.car.bean;

import java.util.List;

/**
 * A page of pass records, and whether more pages follow.
 */
public class TuyaCommunityCarPassRecordListBean {
    private List<TuyaCommunityCarPassRecordBean> data;
    /**
     * An unset flag reads as false, so the page counts as the last.
     */
    private boolean hasMore;

    public List<TuyaCommunityCarPassRecordBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunityCarPassRecordBean> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
