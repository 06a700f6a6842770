package com.tuya.community.android.visitor.bean;

/**
 * The visitor details that the visitor API sends to make a visitor id: the visitor module's
 * {@code VisitorInfoBean}.
 */
public class VisitorInfoBean extends com.tuya.community.visitor.bean.VisitorInfoBean {
}
