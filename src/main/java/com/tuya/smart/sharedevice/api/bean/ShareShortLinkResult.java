package com.tuya.smart.sharedevice.api.bean;

/**
 * The share invitation that a share code stands for, as the cloud answers it (no member is read).
 */
public class ShareShortLinkResult {
}
