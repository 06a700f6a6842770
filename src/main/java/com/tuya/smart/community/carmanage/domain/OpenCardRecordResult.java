package com.tuya.smart.community.carmanage.domain;

import java.util.List;

/** A page of a room's monthly card applications, whether more follow and how many there are. */
public class OpenCardRecordResult {
    private List<CarApplyItem> cardList;
    private boolean hasMore;
    private int total;

    public List<CarApplyItem> getCardList() {
        return cardList;
    }

    public void setCardList(List<CarApplyItem> cardList) {
        this.cardList = cardList;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
