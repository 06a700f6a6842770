package com.tuya.smart.uispec.list.plug.text.clickable;

import com.tuya.smart.uispec.list.plug.text.TextItemBean;

/** A text row that leads somewhere when tapped. */
public class ClickableTextBean extends TextItemBean {
    /** The title's size in sp; 0: the layout's. */
    private int textSize;
    /** The row's background, a colour resource id; 0: the layout's. */
    private int backgroundColor;

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
