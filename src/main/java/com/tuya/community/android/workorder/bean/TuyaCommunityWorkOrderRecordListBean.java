package com.tuya.community.android.workorder.bean;

/**
 * A work order answer of the community SDK; its fields join with the work order jobs.
 */
public class TuyaCommunityWorkOrderRecordListBean {

}
