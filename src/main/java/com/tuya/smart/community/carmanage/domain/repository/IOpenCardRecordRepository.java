/*
 * Declares record lookups and a submit step that report their outcomes through callbacks instead
 * of return values. Both queries pass typed results, and the submit call returns none.
 */
package com.tuya.smart.community.carmanage.domain.repository;

import com.tuya.smart.community.carmanage.domain.OpenCardDetailResult;
import com.tuya.smart.community.carmanage.domain.OpenCardRecordResult;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarCallback;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;

import unnamed.CancelRequest;
import unnamed.OpenCardRequest;
import unnamed.RecordQuery;

public interface IOpenCardRecordRepository {

    void getOpenCardRecords(OpenCardRequest bean, ICommunityCarResultCallback<OpenCardRecordResult> callback);

    void getOpenCardDetail(RecordQuery recordQuery, ICommunityCarResultCallback<OpenCardDetailResult> callback);

    /**
     * Takes a CancelRequest and reports through ICommunityCarCallback, which carries no result
     * type, unlike the two lookups above.
     */
    void submitOpenCard(CancelRequest cancelRequest, ICommunityCarCallback callback);
}
