/*
 * Integer codes for family certification state: one verified, zero uncertified.
 */
package com.tuya.smart.community.family.house.certification.bean;

public interface FamilyStatus {

    // 已认证
    int VERIFIED = 1;

    // 未认证
    int NOT_CERTIFIED = 0;
}
