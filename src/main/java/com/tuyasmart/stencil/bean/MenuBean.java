/*
 * Holds what one menu row needs, set field by field through the setters and read back unchanged by
 * the getters, with no checks or conversion. Unset fields keep Java's defaults: null for objects,
 * 0 for ints and false for booleans. titleSize, subTitleContentDesc and switchBtnContentDesc have
 * getters but no setters in this class. Through this class's own methods they therefore always
 * read 0 or null.
 */
package com.tuyasmart.stencil.bean;

/**
 * One row of a menu list as shown: its texts, icon, switch and red dot, where a tap leads (uri),
 * and the configured item it was made from (data).
 */
public class MenuBean {
    private IMenuBean data;
    private String title;
    /**
     * A CharSequence rather than a String, so the subtitle can carry styled text (spans) as well
     * as plain text.
     */
    private CharSequence subTitle;
    private String tag;
    private String uri;
    /**
     * The icon comes as a String here and as an int resource id in iconResId. Both are kept, and
     * nothing in this class chooses between them.
     */
    private String icon;
    private int iconResId;
    private String eventName;
    private boolean needShowRedDot;
    private boolean divider;
    /** 0: no switch; 1: switch on; 2: switch off. */
    private int switchMode;
    private int titleSize;
    private String itemContentDesc;
    private String subTitleContentDesc;
    private String switchBtnContentDesc;

    public IMenuBean getData() {
        return data;
    }

    public void setData(IMenuBean data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CharSequence getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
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

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public boolean isNeedShowRedDot() {
        return needShowRedDot;
    }

    public void setNeedShowRedDot(boolean needShowRedDot) {
        this.needShowRedDot = needShowRedDot;
    }

    public boolean isDivider() {
        return divider;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    /**
     * Any int is stored as given. Nothing here limits it to the three documented modes.
     */
    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    /**
     * No setter sets this, so from this class alone it stays 0.
     */
    public int getTitleSize() {
        return titleSize;
    }

    public String getItemContentDesc() {
        return itemContentDesc;
    }

    public void setItemContentDesc(String itemContentDesc) {
        this.itemContentDesc = itemContentDesc;
    }

    public String getSubTitleContentDesc() {
        return subTitleContentDesc;
    }

    public String getSwitchBtnContentDesc() {
        return switchBtnContentDesc;
    }

    /** The separator drawn under the row, or null for none. */
    private BorderBean borderBean;

    public BorderBean getBorderBean() {
        return borderBean;
    }

    public void setBorderBean(BorderBean borderBean) {
        this.borderBean = borderBean;
    }
}
