/*
 * Single-method event callback that hands its listener a FlagHolder value.
 */
package com.tuya.smart.community.family.house.certification.event;

import unnamed.FlagHolder;

/**
 * 完成认证页面相关事件
 */
public interface IFinishCertificationPageEvent {
    void onEvent(FlagHolder finish);
}
