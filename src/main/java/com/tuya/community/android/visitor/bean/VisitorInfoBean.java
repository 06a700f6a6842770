package com.tuya.community.android.visitor.bean;

/**
 * The visitor details that the visitor API sends to make a visitor id; no built code reads its
 * fields yet.
 */
public class VisitorInfoBean {
}
