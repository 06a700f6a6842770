package com.tuya.smart.businessinject.api.bean;

/** A part of a space (a room of a home) that holds a device or a group. */
public class SubSpaceBean {
    private long id;
    private String name;

    public SubSpaceBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
