/*
 * Extends NeighbourListBean with a delete flag and a nested comment page.
 */
package com.tuya.smart.community.interaction.api.bean;

public class NeighbourDetailResponse extends NeighbourListBean {
    public boolean showDelete;
    public NeighbourCommentsResponse commentPageResponse;
}
