/*
 * Callback contract for receiving the model that names a deleted neighbor post.
 */
package com.tuya.smart.community.interaction.bean;

/**
 * 好邻居， 删除一项
 */
public interface InteractionDeleteItemEvent {
    void onEvent(InteractionDeleteItemEventModel event);
}
