/*
 * Turns announcement pushes into notifications that open the community announcement page. For a
 * PushCenterBean, it reads id, projectId and roomId from the push link's query string. Missing
 * values become "". It then points the base parser's result at the "community_property_detail"
 * route, which CommunityHomeApp handles by reading "id" and "projectId" from these params.
 */
package com.tuya.smart.community.home;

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

public class CommunityPropertyRegister extends AbstractPushSpec {
    private PushCenterService pushCenterService;

    @Override
    public CommonMeta parser(Object object, IPushSpec registerModuleEntity) {
        L.d("CommunityPropertyRegister", "parser");
        // The push center service is looked up once, on the first parse, and kept in the field.
        if (pushCenterService == null) {
            pushCenterService = (PushCenterService) AppContextProvider.getServiceLocator().findService(PushCenterService.class.getName());
        }
        if (object instanceof PushCenterBean) {
            PushCenterBean pushCenterBean=(PushCenterBean)object;
            String msgId=pushCenterBean.getMsgId();
            String announcementUrl=pushCenterBean.getLink();
            String id="";
            String projectId="";
            String roomId="";
            if(!TextUtils.isEmpty(announcementUrl)){
                Uri uri=Uri.parse(announcementUrl);
                if(uri.getQueryParameter("id")!=null){
                    id=uri.getQueryParameter("id");
                }
                if(uri.getQueryParameter("projectId")!=null){
                    projectId=uri.getQueryParameter("projectId");
                }

                if(uri.getQueryParameter("roomId")!=null){
                    roomId=uri.getQueryParameter("roomId");
                }
            }

            Bundle bundle=new Bundle();
            bundle.putString("id", id);
            bundle.putString("msgId", msgId);
            bundle.putString("projectId", projectId);
            bundle.putString("roomId", roomId);

            // If the base parser returns null, the code falls to the final line, which calls the
            // base parser a second time.
            CommonMeta commonMeta=super.parser(object, registerModuleEntity);
            if (commonMeta != null) {
                // A router broadcast limited to this app's own package, carrying the route URL and
                // the parsed params.
                Intent intent=new Intent("com.tuya.smart.action.router");
                intent.putExtra("url","tuyaSmart://community_property_detail");
                intent.putExtra("params",bundle);
                intent.setPackage(AppContextProvider.getApplication().getPackageName());
                commonMeta.setIntent(intent);
                return commonMeta;
            }
        }

        return super.parser(object,registerModuleEntity);
    }


    /**
     * Tags the messages this parser handles with the type "announcementdetail".
     */
    @Override
    public String setMessageType() {
        return "announcementdetail";
    }




}
