package com.tuya.smart.ipc.panel.api.doorbell.bean;

/**
 * A recorded answer the doorbell can play to the visitor: its id and its name.
 */
public class AudioBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
