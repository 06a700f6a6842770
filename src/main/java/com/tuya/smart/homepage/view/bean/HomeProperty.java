package com.tuya.smart.homepage.view.bean;

/** What the home page's list shows its cards with: the page's style and whether the resident manages the home. */
public class HomeProperty {
    private Style style = Style.LIGHT;
    private boolean admin;

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }
}
