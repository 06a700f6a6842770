/*
 * Each method builds an ApiParams from an API name and version, marks it as needing a session,
 * posts its fields, and sends it through one of Business's async helpers. The listener helper
 * turns the cloud's answer into the caller's callback. The class keeps no state of its own, so
 * calls are independent and can come in any order.
 */
package com.tuya.community.visitor.data;

import com.tuya.community.visitor.bean.VisitorInfoBean;
import com.tuya.community.visitor.domain.bean.VisitorReasonBean;
import com.tuya.community.visitor.domain.callback.ICommunityVisitorResultCallback;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

import unnamed.VisitorPassportRequest;

/**
 * The visitor form's cloud calls: a visitor's pass details and its removal, the visit reasons of a community, whether
 * the resident may invite visitors there, and a pass applied for. Each answer or failure goes to the callback.
 */
public class VisitorDataSource extends Business {

    public void getVisitorInfo(String visitorId, String houseId, ICommunityVisitorResultCallback<VisitorInfoBean> callback) {
        // This is the only call here on version 2.0; the others use 1.0. The answer is parsed into
        // a VisitorInfoBean.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.info", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("visitorId", visitorId);
        apiParams.putPostData("houseId", houseId);
        asyncRequest(apiParams, VisitorInfoBean.class, listener(callback));
    }

    public void deleteVisitor(String visitorId, String houseId, ICommunityVisitorResultCallback<Boolean> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.delete", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("visitorId", visitorId);
        apiParams.putPostData("houseId", houseId);
        // asyncRequestBoolean hands the answer on as a Boolean, so the callback receives the
        // cloud's true or false for the removal.
        asyncRequestBoolean(apiParams, listener(callback));
    }

    public void getVisitReasons(String communityId, ICommunityVisitorResultCallback<ArrayList<VisitorReasonBean>> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.reason.list", "1.0");
        apiParams.setSessionRequire(true);
        // The community id is posted under the key "projectId", as it is in
        // checkVisitorPermission.
        apiParams.putPostData("projectId", communityId);
        asyncArrayList(apiParams, VisitorReasonBean.class, listener(callback));
    }

    public void checkVisitorPermission(String communityId, ICommunityVisitorResultCallback<Boolean> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.permission.check", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", communityId);
        asyncRequestBoolean(apiParams, listener(callback));
    }

    /** Applies for the visitor's pass; the answer is the pass's share link. */
    public void applyPassport(VisitorPassportRequest visitor, ICommunityVisitorResultCallback<String> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.visitor.passport.apply", "1.0");
        apiParams.setSessionRequire(true);
        // Only name, phone, driveType and reason are posted, so any other value the request holds
        // never reaches the cloud.
        apiParams.putPostData("name", visitor.getName());
        apiParams.putPostData("phone", visitor.getPhone());
        apiParams.putPostData("driveType", visitor.getDriveType());
        apiParams.putPostData("reason", visitor.getReason());
        asyncRequest(apiParams, String.class, listener(callback));
    }

    /**
     * Adapts Business's ResultListener to the module's callback. A failure passes on only the
     * response's error code and message and drops the parsed result. A success passes on the
     * parsed result. The callback is dereferenced in both branches, so it must not be null.
     */
    private static <T> ResultListener<T> listener(final ICommunityVisitorResultCallback<T> callback) {
        return new ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String apiName) {
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String apiName) {
                callback.onSuccess(result);
            }
        };
    }
}
