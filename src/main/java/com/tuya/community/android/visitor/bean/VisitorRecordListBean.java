package com.tuya.community.android.visitor.bean;

/**
 * A page of visitor records from the visitor API; no built code reads its fields yet.
 */
public class VisitorRecordListBean {
}
