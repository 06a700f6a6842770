package com.tuya.community.android.communitysecurity.bean;

import java.util.List;

/**
 * One page of a house's alarms, newest first, and whether older ones follow.
 */
public class TuyaCommunitySecurityAlarmResponseBean {
    private List<TuyaCommunitySecurityAlarmBean> data;
    private boolean hasMore;

    public List<TuyaCommunitySecurityAlarmBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunitySecurityAlarmBean> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
