/*
 * Route handler for community service links: it reads the project and room ids from the bundle,
 * then opens either the community mobile screen or one of several web pages. The web host is the
 * stored H5 config value when one is saved, otherwise the default API host. Unknown link names
 * fall through and are ignored.
 */
package com.tuya.smart.community.service.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.community.mobile.api.AbsCommMobileEnterService;

import unnamed.ApiHostProvider;
import unnamed.BaseRouteHandler;
import unnamed.PreferenceStore2;
import unnamed.Router;
import unnamed.ServiceManager;

public class CommunityServiceApp extends BaseRouteHandler {

    @Override
    public void route(Context context, String url, Bundle bundle, int anim) {

        String projectId = bundle.getString("project_id");
        String roomId = bundle.getString("room_id");
        // A missing preference yields the empty default, which makes the next line fall back to
        // ApiHostProvider.
        String url1 = new PreferenceStore2(context, "communityH5ConfigInfo").getStringValue("currentH5Config", "");
        String host = TextUtils.isEmpty(url1) ? ApiHostProvider.getHost() : url1;
        switch (url) {
            case "community_service_comm_mobile":
                // The mobile screen reads the "homeId" key instead of room_id, and opens only when
                // the mobile enter service is registered.
                AbsCommMobileEnterService commMobileEnterService = (AbsCommMobileEnterService) ServiceManager.getInstance().getService(AbsCommMobileEnterService.class.getName());
                if (null != commMobileEnterService) {
                    String homeId = bundle.getString("homeId");
                    commMobileEnterService.enterCommMobile(context, projectId, homeId);
                }
                break;
            case "community_service_survey":
                // The host is joined into the format pattern before the ids are filled in. With
                // projectId p1 and roomId r1, this opens host + "/survey?projectId=p1&roomId=r1",
                // and a null id is formatted as the text null.
                Router.open(context, (String.format(host + "/survey?projectId=%s&roomId=%s", projectId, roomId)));
                break;
            case "community_service_message":
                //社区物业公告
                Router.open(context, (String.format(host + "/announcement/new?projectId=%s&roomId=%s", projectId, roomId)));
                break;
            case "community_service_pay":
                //生活缴费
                Router.open(context, (String.format(host + "/property/service/pay?projectId=%s&roomId=%s", projectId, roomId)));
                break;
            case "community_service_elevator_control":
                //电梯控制
                Router.open(context, (String.format(host + "/smart/elevator/call?projectId=%s&roomId=%s", projectId, roomId)));
                break;
            case "community_service_environment_info":
                //环境信息
                Router.open(context, String.format(host + "/smart/environment?projectId=%s&roomId=%s", projectId, roomId));
                break;
            default:
                break;
        }
    }

}
