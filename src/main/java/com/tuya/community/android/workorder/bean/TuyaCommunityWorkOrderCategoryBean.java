package com.tuya.community.android.workorder.bean;

/**
 * A work order category.
 */
public class TuyaCommunityWorkOrderCategoryBean {
}
