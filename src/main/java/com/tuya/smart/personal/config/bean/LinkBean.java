package com.tuya.smart.personal.config.bean;

/**
 * Where a personal centre entry leads, and whether the entry shows.
 */
public class LinkBean {
    private final boolean show;
    private final String link;

    public LinkBean(boolean show, String link) {
        this.show = show;
        this.link = link;
    }

    public boolean isShow() {
        return show;
    }

    public String getLink() {
        return link;
    }
}
