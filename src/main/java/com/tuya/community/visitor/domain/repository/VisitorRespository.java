/*
 * Defines the visitor operations the app runs against its data source: adding and cancelling
 * visitor passports, deleting records, and reading visit reasons, visitor details and paged
 * records. Every method returns nothing and reports its outcome through the
 * ICommunityVisitorResultCallback it receives, typed to the result it carries.
 */
package com.tuya.community.visitor.domain.repository;

import com.tuya.community.visitor.bean.VisitorInfoBean;
import com.tuya.community.visitor.domain.bean.VisitorReasonBean;
import com.tuya.community.visitor.domain.bean.VisitorRecordListBean;
import com.tuya.community.visitor.domain.callback.ICommunityVisitorResultCallback;

import java.util.ArrayList;

import unnamed.VisitorPassportRequest;

public interface VisitorRespository {
    void cancelVisitor(String passportId, String reason, ICommunityVisitorResultCallback<Boolean> callback);

    /**
     * The record is identified by a time string, not by an id.
     */
    void deleteVisitorRecord(String time, ICommunityVisitorResultCallback<Boolean> callback);

    void getVisitReasons(String recordTime, ICommunityVisitorResultCallback<ArrayList<VisitorReasonBean>> callback);

    /**
     * The String result is delivered through the callback.
     */
    void addVisitor(VisitorPassportRequest visitorInfo, ICommunityVisitorResultCallback<String> callback);

    void getVisitorInfo(String communityId, String passportId, ICommunityVisitorResultCallback<VisitorInfoBean> callback);

    /**
     * pageNo and pageSize select one page, and the returned VisitorRecordListBean carries that
     * page plus the overall total.
     */
    void getVisitorRecords(String houseId, String passportId, int pageNo, int pageSize, ICommunityVisitorResultCallback<VisitorRecordListBean> callback);
}
