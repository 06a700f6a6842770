package com.tuya.share.core.model;

/** A link shared to a chat (or to the timeline). */
public class WechatShareInfo {
    public static ShareInfo create(boolean timeline, String title, String summary, String targetUrl, String imgUrl) {
        return new ShareInfo.SmsMessageBuilder(timeline ? SharePlatform.WECHAT_TIMELINE : SharePlatform.WECHAT_SESSION)
                .put("TITLE", title)
                .put("SUMMARY", summary)
                .put("URL", targetUrl)
                .put("IMAGE", imgUrl)
                .build();
    }
}
