package com.tuya.community.android.home.bean;

/**
 * The audit result of a house application; no code in the build reads its fields yet.
 */
public class TuyaCommunityAuditHouseBean {
}
