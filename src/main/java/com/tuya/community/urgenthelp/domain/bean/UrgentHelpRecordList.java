/*
 * Bundles a list of UrgentHelpRecord items with an int counter and a hasMore flag, as a plain bean
 * without parcel support.
 */
package com.tuya.community.urgenthelp.domain.bean;

import java.util.List;

public class UrgentHelpRecordList {
    private List<UrgentHelpRecord> list;
    private int newRecord;
    private boolean hasMore;

    public List<UrgentHelpRecord> getList() {
        return list;
    }

    public void setList(List<UrgentHelpRecord> list) {
        this.list = list;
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
