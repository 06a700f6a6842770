package com.tuya.community.visitor.bean;

/**
 * One row of the visitor form: its id (the row title's string id) and the value it holds.
 */
public class ItemBean {
    private int id;
    private Object data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
