package com.tuya.community.android.workorder.bean;

/**
 * A kind of repair work order.
 */
public class TuyaCommunityWorkOrderCategoryBean {
}
