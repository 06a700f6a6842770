/*
 * Pairs a list of WorkOrderBean entries with a boolean hasMore flag so that one object carries
 * both. It only stores what it is given and does no work of its own. @Keep keeps the class and its
 * member names intact through code shrinking, so anything that reads them by name still finds
 * them.
 */
package com.tuya.smart.community.workorder.bean;

import androidx.annotation.Keep;

import com.tuya.smart.community.workorder.bean.WorkOrderBean;

import java.util.List;

import unnamed.Filler;

@Keep
public class WorkOrderBeanList {
    /**
     * The setter stores the caller's list reference, so later changes to that list are visible
     * through getData.
     */
    private List<WorkOrderBean> data;
    /**
     * False until setHasMore(true) is called, so a new instance reports false.
     */
    private boolean hasMore;

    /**
     * Returns the stored reference, which is null when setData was never called or was given null;
     * callers that iterate it need to check.
     */
    public List<WorkOrderBean> getData() {
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        List<WorkOrderBean> data = this.data;
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        return data;
    }

    /**
     * Returns the flag exactly as last set, or false if it was never set.
     */
    public boolean isHasMore() {
        boolean hasMore = this.hasMore;
        Filler.pad(0);
        return hasMore;
    }

    /**
     * Replaces the whole list reference; passing null makes getData return null.
     */
    public void setData(List<WorkOrderBean> data) {
        this.data = data;
    }

    /**
     * Stores the flag with no link to the list: a true value is kept even when the list is null or
     * empty.
     */
    public void setHasMore(boolean hasMore) {
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        this.hasMore = hasMore;
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
    }
}
