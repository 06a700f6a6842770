/*
 * Recursive category tree: each node holds an id, a name and its sub categories as nodes of the
 * same type.
 */
package com.tuya.community.android.workorder.bean;

import java.util.List;

/**
 * A repair category of a community and region, with its sub categories.
 */
public class TuyaCommunityWorkOrderCategoryBean {
    /**
     * Boxed Long, so an unset id is null rather than 0.
     */
    private Long categoryId;
    private String name;
    /**
     * Null until set; check it before walking down the tree.
     */
    private List<TuyaCommunityWorkOrderCategoryBean> children;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TuyaCommunityWorkOrderCategoryBean> getChildren() {
        return children;
    }

    public void setChildren(List<TuyaCommunityWorkOrderCategoryBean> children) {
        this.children = children;
    }
}
