package com.tuya.smart.uispecs.component.dialog.bean;

/** What one page of a content dialog shows; its position is the page's. */
public abstract class AbsContentTypeViewBean {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
