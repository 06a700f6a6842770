package com.tuya.community.android.workorder.bean;

/**
 * A page of work orders.
 */
public class TuyaCommunityWorkOrderRecordListBean {
}
