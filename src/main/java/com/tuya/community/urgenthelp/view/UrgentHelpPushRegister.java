/*
 * Parses push-center messages of type community_urgent_help. Project, room, home and category
 * values are read from the query string of the push link. When a project ID is present, the
 * default parse result is redirected to a router intent that opens the urgent-help home with those
 * values in a Bundle. Otherwise the default parse result is returned unchanged.
 */
package com.tuya.community.urgenthelp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.AbstractPushSpec;
import com.tuya.smart.pushcenter.spec.IPushSpec;

import unnamed.AppContextProvider;

public class UrgentHelpPushRegister extends AbstractPushSpec {

    private PushCenterService pushCenterService;

    @Override
    public CommonMeta parser(Object obj, IPushSpec pushSpec) {
        if (pushCenterService == null){
            pushCenterService = (PushCenterService) AppContextProvider.getServiceManager().getService(PushCenterService.class.getName());
        }
        if (obj instanceof PushCenterBean){
            PushCenterBean pushCenterBean = (PushCenterBean)obj;
            String msgId = pushCenterBean.getMsgId();
            String link = pushCenterBean.getLink();
            String projectId = "";
            String roomId = "";
            String houseId = "";
            String category = "";
            // A link ending in ?projectId=p1&homeId=h2 gives projectId p1 and houseId h2, with
            // roomId and category left as empty strings. The query key homeId is stored in
            // houseId.
            if (!TextUtils.isEmpty(link)){
                Uri uri = Uri.parse(link);
                if (uri.getQueryParameter("projectId") != null){
                    projectId = uri.getQueryParameter("projectId");
                }
                if (uri.getQueryParameter("roomId") != null){
                    roomId = uri.getQueryParameter("roomId");
                }
                if (uri.getQueryParameter("homeId") != null){
                    houseId = uri.getQueryParameter("homeId");
                }
                if (uri.getQueryParameter("category") != null){
                    category = uri.getQueryParameter("category");
                }
            }
            // Without a project ID the urgent-help page cannot be targeted, so the method falls
            // through to the default parsing at the end.
            if (!TextUtils.isEmpty(projectId)){
                L.d("UrgentHelpPushRegister","[checkExit] projectId = " + projectId);
                Bundle bundle = new Bundle();
                bundle.putString("project_id",projectId);
                bundle.putString("room_id",roomId);
                bundle.putString("homeId",houseId);
                bundle.putString("category",category);
                bundle.putString("msgId",msgId);

                // If the base parser returns null here, control reaches the final line, which
                // calls the base parser again.
                CommonMeta commonMeta = super.parser(obj, pushSpec);
                if (commonMeta != null) {
                    Intent intent = new Intent("com.tuya.smart.action.router");
                    intent.putExtra("url", "tuyaSmart://community_urgent_help_home");
                    intent.putExtra("params", bundle);
                    // Limits the router intent to this app's own package, so no other app receives
                    // it.
                    intent.setPackage(AppContextProvider.getContext().getPackageName());
                    commonMeta.setIntent(intent);
                    return commonMeta;
                }
            }
        }
        return super.parser(obj, pushSpec);
    }

    @Override
    public String setMessageType() {
        // This string identifies which push messages this spec parses.
        return "community_urgent_help";
    }
}
