package com.tuya.smart.community.interaction.data.entity;

import java.util.List;

/**
 * One page of a social group's members and whether more follow.
 */
public class CommunitySocialMemberListResp {
    private List<SocialGroupMemberBean> list;
    private boolean hasMore;
    private int total;

    public List<SocialGroupMemberBean> getList() {
        return list;
    }

    public void setList(List<SocialGroupMemberBean> list) {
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
