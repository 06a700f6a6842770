package com.tuya.smart.plugin.tyunihouseinfomanager.bean;

/** A mini-app page asked for by the app: its address and how it opens. */
public class PageEventInfoParam {
    public String url;
    public String type;
}
