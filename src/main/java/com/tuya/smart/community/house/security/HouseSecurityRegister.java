/*
 * Parses pushes of type "community_house_security_main". For a PushCenterBean it takes the message
 * id and link, and reads projectId, roomId, homeId and category from the link's query. It then
 * checks the app state and attaches a router intent carrying those values. If the content is not a
 * PushCenterBean, the base parser handles it.
 */
package com.tuya.smart.community.house.security;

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

import unnamed.ActivityStack;
import unnamed.ActivityStackHelper;
import unnamed.AppContextProvider;

public class HouseSecurityRegister extends AbstractPushSpec {
    private PushCenterService pushCenterService;

    @Override
    public String setMessageType() {
        return "community_house_security_main";
    }

    @Override
    public CommonMeta parser(Object content, IPushSpec spec) {
        // The push-center service is looked up once, on the first parse, and kept in the field.
        if (pushCenterService == null) {
            pushCenterService = (PushCenterService) AppContextProvider.getServiceManager().getService(PushCenterService.class.getName());
        }
        if (content instanceof PushCenterBean) {
            PushCenterBean bean = (PushCenterBean) content;
            String messageId = bean.getMsgId();
            String toUrl = bean.getLink();
            String projectId = "";
            String roomId = "";
            String homeId = "";
            String category = "";
            // An empty or null link leaves all four values as empty strings. Only the parameters
            // the link actually carries replace the empty defaults. For example, a link with just
            // projectId and roomId leaves homeId and category empty.
            if (!TextUtils.isEmpty(toUrl)) {
                Uri uri = Uri.parse(toUrl);
                if (uri.getQueryParameter("projectId") != null) {
                    projectId = uri.getQueryParameter("projectId");
                }
                if (uri.getQueryParameter("roomId") != null) {
                    roomId = uri.getQueryParameter("roomId");
                }
                if (uri.getQueryParameter("homeId") != null) {
                    homeId = uri.getQueryParameter("homeId");
                }
                if (uri.getQueryParameter("category") != null) {
                    category = uri.getQueryParameter("category");
                }
            }
            // Going through each case, parsing continues only when there is no current activity
            // and the activity stack is null or empty. In every other case the result is null.
            if (isAppForeground() || !isAppExited()) {
                return null;
            }
            Bundle bundle = new Bundle();
            bundle.putString("roomId", roomId);
            bundle.putString("category", category);
            bundle.putString("msgId", messageId);
            bundle.putString("projectId", projectId);
            bundle.putString("homeId", homeId);
            CommonMeta commonMeta = super.parser(content, spec);
            // If the base meta is null, control falls to the last line, which calls the base
            // parser again and returns whatever it gives.
            if (commonMeta != null) {
                Intent intent = new Intent("com.tuya.smart.action.router");
                intent.putExtra("url", "tuyaSmart://community_house_security");
                intent.putExtra("params", bundle);
                // Setting the package limits the router action to components of this app.
                intent.setPackage(AppContextProvider.getContext().getPackageName());
                commonMeta.setIntent(intent);
                return commonMeta;
            }
        }
        return super.parser(content, spec);
    }

    private boolean isAppForeground() {
        // 判断栈中有没有Activity，有就是前台在运行，反之是后台
        boolean isForegroundRunning;
        // Any current activity counts as running in the foreground.
        isForegroundRunning = ActivityStack.getCurrentActivity() != null;
        L.d("HouseSecurityRegister", "[checkForegroundRunning] checkForegroundRunning = " + isForegroundRunning);
        return isForegroundRunning;
    }

    private boolean isAppExited() {
        boolean isExit;
        // A null stack and an empty stack both count as exited.
        isExit = ActivityStackHelper.getActivityStack() == null || ActivityStackHelper.getActivityStack().isEmpty();
        L.d("HouseSecurityRegister", "[checkExit] is exit = " + isExit);
        return isExit;
    }
}
