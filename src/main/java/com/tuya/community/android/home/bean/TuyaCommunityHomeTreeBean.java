/*
 * Describes one node of a space tree: its id, its name and a flag for whether it has children.
 * Accessors only; the flag defaults to false.
 */
package com.tuya.community.android.home.bean;

public class TuyaCommunityHomeTreeBean {
    /**
     * 空间id
     */
    private String spaceTreeId;
    /**
     * 空间名称
     */
    private String spaceTreeName;
    /**
     * 是否有子集
     */
    private boolean hasMore;

    public void setSpaceTreeName(String spaceTreeName) {
        this.spaceTreeName = spaceTreeName;
    }

    public String getSpaceTreeName() {
        return spaceTreeName;
    }

    public void setSpaceTreeId(String spaceTreeId) {
        this.spaceTreeId = spaceTreeId;
    }

    public String getSpaceTreeId() {
        return spaceTreeId;
    }

    /**
     * The getter is isHasMore, so bean-based JSON mapping sees the property as hasMore.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
