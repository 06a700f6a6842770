package com.tuya.smart.community.carmanage.domain;

import java.util.List;

/**
 * A page of monthly card orders: the orders, whether more pages follow, and how many orders there
 * are in all. The order list hands {@link #getTotal()} and {@link #getTotalPage()} to its
 * {@code DataResult} as the last-page flag and the count.
 */
public class OrderPageResult extends MonthlyOrderResult {
    private List<MonthlyCardOrder> list;
    private boolean hasMore;
    private int totalCount;

    public List<MonthlyCardOrder> getList() {
        return list;
    }

    public void setList(List<MonthlyCardOrder> list) {
        this.list = list;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /** Whether this is the last page. */
    public boolean getTotal() {
        return !hasMore;
    }

    /** How many orders there are in all. */
    public int getTotalPage() {
        return totalCount;
    }
}
