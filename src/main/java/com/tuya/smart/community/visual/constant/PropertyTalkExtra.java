/*
 * Groups property talk tracking constants; the nested Type interface is empty.
 */
package com.tuya.smart.community.visual.constant;

/**
 * 物业对讲相关埋点
 */
public interface PropertyTalkExtra {

    interface Type {
    }
}
