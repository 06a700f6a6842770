/*
 * Turns a request's list of member responses into member beans and hands them to a member-list
 * callback. On failure the callback gets the response's error code and message instead.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.MemberResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;

import java.util.ArrayList;
import java.util.List;

/** The home's members as the cloud lists them, handed to the caller as member beans. */
public class MemberListResultListener implements Business.ResultListener<ArrayList<MemberResponseBean>> {
    public final HomeBaseModel model;
    public final ITuyaGetMemberListCallback callback;

    public MemberListResultListener(HomeBaseModel model, ITuyaGetMemberListCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<MemberResponseBean> bizResult, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<MemberResponseBean> responses, String apiName) {
        // A null response list yields an empty list, so a caller that hears of success never gets
        // null.
        List<MemberBean> members = new ArrayList<>();
        if (responses != null) {
            for (MemberResponseBean response : responses) {
                // Each response becomes one bean, kept in the response order. The response's id
                // becomes the member id, its name the nickname and its user account the account.
                MemberBean member = new MemberBean();
                member.setMemberId(response.getId());
                member.setHomeId(response.getHomeId());
                member.setNickName(response.getName());
                member.setAccount(response.getUserAccount());
                member.setHeadPic(response.getHeadPic());
                member.setAdmin(response.isAdmin());
                member.setRole(response.getRole());
                member.setUid(response.getUid());
                members.add(member);
            }
        }
        // The conversion runs even when callback is null; the list is then dropped.
        if (callback != null) {
            callback.onSuccess(members);
        }
    }
}
