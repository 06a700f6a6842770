package com.tuya.smart.sharedevice.model;

import android.content.Context;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sharedevice.api.bean.AcceptShareRequestBean;
import com.tuya.smart.sharedevice.api.bean.ShareShortLinkResult;

/**
 * The invitation screen's model: reads the invitation a share code stands for (2, or 3 on failure) and accepts an
 * invitation (4, or 5 on failure). The acceptance is the SDK sharing manager's "tuya.m.sharing.accept"; no API name of
 * the tree reads an invitation by its code, so that one is this build's own.
 */
public class ShareModel extends BaseModel {
    private final Business business = new Business();

    public ShareModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    public void fetchShareLink(String shareCode) {
        ApiParams params = new ApiParams("tuya.m.device.share.link.get", "1.0");
        params.setSessionRequire(true);
        params.putPostData("code", shareCode);
        business.asyncRequest(params, ShareShortLinkResult.class, new Business.ResultListener<ShareShortLinkResult>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ShareShortLinkResult bizResult, String apiName) {
                resultError(3, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ShareShortLinkResult bizResult, String apiName) {
                resultSuccess(2, bizResult);
            }
        });
    }

    public void requestAccept(AcceptShareRequestBean request) {
        ApiParams params = new ApiParams("tuya.m.sharing.accept", "1.0");
        params.setSessionRequire(true);
        params.putPostData("groupId", request.getGroupId());
        params.putPostData("code", request.getCode());
        business.asyncRequestBoolean(params, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                resultError(5, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                resultSuccess(4, bizResult);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
