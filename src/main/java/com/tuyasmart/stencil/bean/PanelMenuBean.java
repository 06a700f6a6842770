package com.tuyasmart.stencil.bean;

/** One choice of a device panel's menu: its value and its label's string resource. */
public class PanelMenuBean {
    private int id;
    private int stringId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStringId() {
        return stringId;
    }

    public void setStringId(int stringId) {
        this.stringId = stringId;
    }
}
