package com.tuya.share;

/** What a share sends: the app's name, a title, a summary, a picture and the link. */
public class ShareInfoWrapper {
    public String appName;
    public String title;
    public String summary;
    public String imgUrl;
    public String targetUrl;
}
