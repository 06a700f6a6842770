/*
 * Tree node for categories: each node holds its own id, name, its parent's name, a checked flag
 * and a list of child nodes of the same type. This lets one main category nest its sub categories.
 */
package com.tuya.smart.community.workorder.bean;

import java.util.List;

/**
 * A repair category as the create screen shows it: a main category with its sub categories, the
 * chosen one checked.
 */
public class CategoryBean {
    /**
     * A boxed Long, so it reads null when no id was set, where a primitive would read 0.
     */
    private Long id;
    private String name;
    /**
     * Stored as text, not as a link to the parent node; nothing keeps it in step with the parent's
     * actual name.
     */
    private String parentName;
    private boolean checked;
    /**
     * Null until set, so code walking the tree has to allow for a node with null children as well
     * as one with an empty list.
     */
    private List<CategoryBean> children;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<CategoryBean> getChildren() {
        return children;
    }

    public void setChildren(List<CategoryBean> children) {
        this.children = children;
    }
}
