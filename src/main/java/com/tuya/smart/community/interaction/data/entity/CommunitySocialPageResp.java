package com.tuya.smart.community.interaction.data.entity;

import java.util.List;

/**
 * One page of a social cloud list (groups, a group's members) and whether more follow.
 */
public class CommunitySocialPageResp<T> {
    private List<T> list;
    private boolean hasMore;
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public boolean isHasMore() {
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
