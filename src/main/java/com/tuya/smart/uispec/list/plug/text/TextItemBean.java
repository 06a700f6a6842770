package com.tuya.smart.uispec.list.plug.text;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

/** A text row: its title, and the tag its screen knows it by. */
public class TextItemBean implements IUIItemBean {
    private String title;
    private String tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
