/*
 * Callback contract for receiving the comment list of one neighbor post.
 */
package com.tuya.smart.community.interaction.bean;

/**
 * 好邻居事件 ,  评论
 */
public interface InteractionItemCommentEvent {
    void onEvent(InteractionItemCommentEventModel event);
}
