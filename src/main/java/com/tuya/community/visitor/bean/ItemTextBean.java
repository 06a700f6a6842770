/*
 * Extends the edit-text item with a clickable flag, false by default; its setter returns this for
 * chaining.
 */
package com.tuya.community.visitor.bean;

public class ItemTextBean extends ItemEditTextBean {
    private boolean clickable;

    public ItemTextBean() {
    }

    public boolean isClickable() {
        return clickable;
    }

    public ItemTextBean setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

}
