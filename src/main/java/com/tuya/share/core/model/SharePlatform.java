package com.tuya.share.core.model;

/** Where a share goes: a chat, the moments timeline, QQ, a text message, or the clipboard. */
public enum SharePlatform {
    WECHAT_SESSION,
    WECHAT_TIMELINE,
    QQ,
    SMS,
    COPY
}
