package com.tuya.community.visitor.domain.bean;

import java.io.Serializable;

/**
 * One visitor record of VisitorRecordListBean and VisitorRecordGroupBean; no built code reads its
 * fields yet.
 */
public class VisitorRecordBean implements Serializable {
}
