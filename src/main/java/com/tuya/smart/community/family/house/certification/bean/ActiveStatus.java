package com.tuya.smart.community.family.house.certification.bean;

/**
 * 定义激活状态常量
 */
public interface ActiveStatus {

    // 已激活
    int ACTIVATED = 1;

    // 未激活
    int NOACTIVATED = 0;
}
