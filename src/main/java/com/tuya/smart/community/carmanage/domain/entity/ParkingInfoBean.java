/*
 * One node of a tree of parking lots. children holds the lots under this one and parentId names
 * the lot above, so the tree can be walked down or matched upward by id.
 */
package com.tuya.smart.community.carmanage.domain.entity;

import java.util.List;

/**
 * A parking lot of the community, with the lots under it.
 */
public class ParkingInfoBean {
    private String id;
    private String parentId;
    private String name;
    /**
     * This is null until set, so a walk has to treat null as having no children.
     */
    private List<ParkingInfoBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ParkingInfoBean> getChildren() {
        return children;
    }

    public void setChildren(List<ParkingInfoBean> children) {
        this.children = children;
    }
}
