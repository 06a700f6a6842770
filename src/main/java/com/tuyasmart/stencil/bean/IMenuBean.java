/*
 * Mutable holder for a menu item's fields, filled through setters or the resource constructor.
 * That constructor resolves the title at once through AppContextProvider's context, so the context
 * must be ready when an item is made that way.
 */
package com.tuyasmart.stencil.bean;

import unnamed.AppContextProvider;

/**
 * One configured menu item: what it shows and where a tap leads. A click value of "1" makes it
 * clickable.
 */
public class IMenuBean {
    private String title;
    private String subTitle;
    private int subTitleColor = -1;
    private String click;
    private String icon;
    private int iconResId;
    private int bigIconResId;
    private String target;
    private String tag;
    private String needToken;
    private String itemContentDesc;

    public IMenuBean() {
    }

    /** An item titled by a string resource. */
    public IMenuBean(int titleResId, String subTitle, String click, String tag) {
        // Resolved once, so a later change of language doesn't change an existing item's title.
        this.title = AppContextProvider.getAppContext().getString(titleResId);
        this.subTitle = subTitle;
        this.click = click;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    /**
     * Only the exact string "1" counts; null, "0" or " 1" give false, and "1".equals avoids an
     * exception on null.
     */
    public boolean isClick() {
        return "1".equals(click);
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setBigIconResId(int bigIconResId) {
        this.bigIconResId = bigIconResId;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setNeedToken(String needToken) {
        this.needToken = needToken;
    }

    public String getItemContentDesc() {
        return itemContentDesc;
    }

    public void setItemContentDesc(String itemContentDesc) {
        this.itemContentDesc = itemContentDesc;
    }
}
