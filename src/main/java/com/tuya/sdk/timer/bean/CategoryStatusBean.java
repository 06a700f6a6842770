package com.tuya.sdk.timer.bean;

/** A timer category of a device as the cloud gives it: its name and whether its timers are on. */
public class CategoryStatusBean {
    private String category;
    private boolean open;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
