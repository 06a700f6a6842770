/*
 * One page of monthly cards of the kind delivered by queryMonthlyCards, with a request id and a
 * hasMore flag for paging.
 */
package com.tuya.smart.community.carmanage.domain.entity;

import java.io.Serializable;
import java.util.List;

public class CarMonthlyListBean implements Serializable {
    private List<CarMonthlyPaymentBean> data;

    private String requestId;

    private boolean hasMore;


    public void setData(List<CarMonthlyPaymentBean> data) {
        this.data = data;
    }

    public List<CarMonthlyPaymentBean> getData() {
        return data;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * True only when data is non-null and holds at least one card. A null list and an empty list
     * both give false, so callers need no separate null check.
     */
    public boolean isMonthlyCardExist() {
        return data != null && data.size() > 0;
    }
}
