package com.tuya.smart.community.interaction.data.entity;

import com.tuya.smart.community.interaction.api.bean.NeighbourCommentBean;

import java.util.ArrayList;

/**
 * A page of a post's comments as the social cloud answers it, and whether more pages follow.
 */
public class CommunityNeighborCommentListResp {
    private ArrayList<NeighbourCommentBean> list;
    private boolean hasMore;

    public ArrayList<NeighbourCommentBean> getList() {
        return list;
    }

    public void setList(ArrayList<NeighbourCommentBean> list) {
        this.list = list;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
