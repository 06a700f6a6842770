/*
 * Carries the id of a deleted neighbor post. The constructor leaves pos at 0 until a caller
 * assigns it.
 */
package com.tuya.smart.community.interaction.bean;

/**
 * 好邻居， 删除一项
 */
public class InteractionDeleteItemEventModel {
    public String neighbourPostId;
    public int pos;

    public InteractionDeleteItemEventModel(String neighbourPostId) {
        this.neighbourPostId = neighbourPostId;
    }
}
