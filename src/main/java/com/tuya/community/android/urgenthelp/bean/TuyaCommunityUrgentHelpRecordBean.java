/*
 * Wraps one page of help records with a count of new records and a more-pages flag. It has plain
 * getters and setters and no checks.
 */
package com.tuya.community.android.urgenthelp.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A page of urgent help records, the count of new ones and whether more follow.
 */
@Keep
public class TuyaCommunityUrgentHelpRecordBean {
    /**
     * The page's records; the list is null until set, and the getter returns the stored list
     * rather than a copy.
     */
    private List<TuyaCommunityUrgentHelpDetailBean> data;
    private int newRecord;
    /**
     * When this is false, no further page should be asked for; the getter takes the name isHasMore
     * from the field.
     */
    private boolean hasMore;

    public List<TuyaCommunityUrgentHelpDetailBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunityUrgentHelpDetailBean> data) {
        this.data = data;
    }

    public int getNewRecord() {
        return newRecord;
    }

    public void setNewRecord(int newRecord) {
        this.newRecord = newRecord;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
