/*
 * Holds one help-center entry: a title given either as text or as a resource id, an icon resource
 * id and a target string. All four can be changed through plain getters and setters that do no
 * checks, so nulls and zero ids pass through unchanged.
 */
package com.tuya.smart.personalcenter.bean;

public class HelpCenterInfo {
    private String title;
    private int titleRes; // 国际化资源ID
    private int iconRes; // 图标资源ID
    private String target;

    /**
     * Stores the four values exactly as given; no field is derived from another.
     */
    public HelpCenterInfo(String title, int titleRes, int iconRes, String target) {
        this.title = title;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTarget() {
        return target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
