package com.tuya.smart.community.dashboard.bean;

/**
 * The weather where the home is: its condition and the icons for the card and the detail page.
 */
public class WeatherBean {
    private String condition;
    private String iconUrl;
    private String inIconUrl;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getInIconUrl() {
        return inIconUrl;
    }

    public void setInIconUrl(String inIconUrl) {
        this.inIconUrl = inIconUrl;
    }
}
