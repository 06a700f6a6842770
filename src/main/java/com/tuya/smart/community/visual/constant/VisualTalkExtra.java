package com.tuya.smart.community.visual.constant;

/**
 * 可视对讲相关埋点
 */
public interface VisualTalkExtra {
}
