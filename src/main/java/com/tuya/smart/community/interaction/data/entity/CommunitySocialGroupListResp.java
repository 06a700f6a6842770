package com.tuya.smart.community.interaction.data.entity;

import java.util.List;

/**
 * One page of the social groups and whether more follow.
 */
public class CommunitySocialGroupListResp {
    private List<CommunitySocialGroupBean> list;
    private boolean hasMore;
    private int total;

    public List<CommunitySocialGroupBean> getList() {
        return list;
    }

    public void setList(List<CommunitySocialGroupBean> list) {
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
