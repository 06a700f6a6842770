package com.tuya.share.core;

/** Which ways the next share sheet may offer, as its caller sets them. */
public enum ShareDispatcher {
    INSTANCE;

    public boolean hasQQ;
    public boolean hasSms;
    public boolean hasWechatTimeline;
    public boolean hasCopy;
}
