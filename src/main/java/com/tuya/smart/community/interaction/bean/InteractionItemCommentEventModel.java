/*
 * Pairs a neighbor post id with that post's comment list, so a listener can find the matching post
 * by id and read its comments from a single event object.
 */
package com.tuya.smart.community.interaction.bean;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;

import java.util.List;

/**
 * 好邻居事件 , 评论
 */
public class InteractionItemCommentEventModel {
    public String neighbourPostId;
    public List<TuyaCommunityCommentBean> commentList;

    public InteractionItemCommentEventModel(String neighbourPostId, List<TuyaCommunityCommentBean> commentList) {
        this.neighbourPostId = neighbourPostId;
        this.commentList = commentList;
    }
}
