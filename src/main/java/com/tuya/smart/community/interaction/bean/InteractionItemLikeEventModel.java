/*
 * Describes the like state of one neighbor post: its id and category, whether the current user
 * likes it, and the like count.
 */
package com.tuya.smart.community.interaction.bean;

import unnamed.GoodsCategory;

/**
 * 好邻居事件 , 点赞
 */
public class InteractionItemLikeEventModel {
    public GoodsCategory postType;
    public String neighbourPostId;
    public boolean currentLikeStatus;
    public long likeNum;

    /**
     * The argument order differs from the field order: the count comes before the status, and the
     * id comes last.
     */
    public InteractionItemLikeEventModel(GoodsCategory postType, long likeNum, boolean currentLikeStatus, String neighbourPostId) {
        this.postType = postType;
        this.likeNum = likeNum;
        this.currentLikeStatus = currentLikeStatus;
        this.neighbourPostId = neighbourPostId;
    }

}
