/*
 * Record list callbacks: show records with a start value and an end flag, and report a status with
 * a has-more flag.
 */
package com.tuya.community.visitor.view;

import com.tuya.community.visitor.bean.VisitorRecord;

import java.util.List;

public interface IVisitorRecordView {

    void showRecords(int start, List<VisitorRecord> records, boolean readToEnd);

    void setHasMore(int status, boolean hasMore);
}
