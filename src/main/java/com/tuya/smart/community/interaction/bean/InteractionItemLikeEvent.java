/*
 * Callback contract for receiving changes to the like state of a neighbor post.
 */
package com.tuya.smart.community.interaction.bean;

/**
 * 好邻居事件 ,  点赞
 */
public interface InteractionItemLikeEvent {
    void onEventMainThread(InteractionItemLikeEventModel event);
}
