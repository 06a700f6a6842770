/*
 * Converts a list of MemberResponseBean replies into MemberBean objects for memberCallback, or
 * passes on the response's error code and message on failure. With no callback set, both outcomes
 * are dropped.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.home.bean.MemberResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MemberListAdapter implements Business.ResultListener {
    public final ITuyaGetMemberListCallback memberCallback;

    public MemberListAdapter(ApiClientHolder aBusinessRequest, ITuyaGetMemberListCallback callback) {
        memberCallback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object response1, String apiName) {
        ArrayList<MemberResponseBean> memberBeans = (ArrayList<MemberResponseBean>) response1;
        ITuyaGetMemberListCallback callback = memberCallback;
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object response1, String apiName) {
        List<MemberResponseBean> memberBeans = (ArrayList<MemberResponseBean>) response1;
        ITuyaGetMemberListCallback callback = memberCallback;
        if (callback != null) {
            ArrayList<MemberBean> memberList = new ArrayList<>();
            // A null reply list still reaches onSuccess, as an empty list.
            if (memberBeans != null) {
                Iterator<MemberResponseBean> it = memberBeans.iterator();
                while (it.hasNext()) {
                    MemberResponseBean memberResponse = it.next();

                    // The fastjson round trip copies fields whose names match in both classes. The
                    // six setters below map the fields whose names differ: gid to homeId, id to
                    // memberId, name to nickName, username to account, dealStatus to memberStatus,
                    // and role to role. The role is set again after the round trip.
                    MemberBean member = JSON.parseObject(JSON.toJSONString(memberResponse), MemberBean.class);
                    member.setHomeId(memberResponse.getGid());
                    member.setMemberId(memberResponse.getId());
                    member.setNickName(memberResponse.getName());
                    member.setAccount(memberResponse.getUsername());
                    member.setMemberStatus(memberResponse.getDealStatus());
                    member.setRole(memberResponse.getRole());
                    memberList.add(member);
                }
            }
            // One MemberBean for each reply entry, in reply order.
            callback.onSuccess(memberList);
        }
    }
}
