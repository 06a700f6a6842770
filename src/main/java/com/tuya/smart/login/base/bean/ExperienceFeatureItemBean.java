package com.tuya.smart.login.base.bean;

/** A row of the experience page: the header's or a feature's title, and its line of text below. */
public class ExperienceFeatureItemBean {
    private String title;
    private String content;

    public ExperienceFeatureItemBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
