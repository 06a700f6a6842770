package com.tuya.community.android.visitor.bean;

/**
 * A page of visitor records from the visitor API: the visitor module's {@code VisitorRecordListBean}.
 */
public class VisitorRecordListBean extends com.tuya.community.visitor.bean.VisitorRecordListBean {
}
