package com.tuya.community.android.workorder.bean;

/**
 * A page of work order records.
 */
public class TuyaCommunityWorkOrderRecordListBean {
}
