/*
 * Callback contract for receiving the event sent when a neighbor post is added.
 */
package com.tuya.smart.community.interaction.bean;

/**
 * 好邻居， 增加一项
 */
public interface InteractionAddItemEvent {
    void onEvent(InteractionAddPostEventModel event);
}
