/*
 * Turns a community member push into a route to the member detail screen. It reads community, room
 * user and home ids from the push URI into a bundle, storing the community and home ids under both
 * literal and BundleKeys keys. If the app is live and not on the splash screen, it routes at once
 * and returns null. Otherwise it attaches a router intent to the parent's meta.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.IPushSpec;

public class CommunityMemberPushParser extends CommunityPushSpec {

    @Override
    public CommonMeta parser(Object src, IPushSpec pushSpec) {
        CommonMeta commonMeta = null;
        if (src instanceof PushCenterBean) {
            PushCenterBean pushCenterBean = (PushCenterBean) src;
            // Runs before the getUriParam lookups below.
            bindPushData(pushCenterBean, pushSpec);
            String communityId = getUriParam("blockId");
            String roomId = getUriParam("roomUserId");
            String homeId = getUriParam("homeId");

            Bundle bundle = new Bundle();
            bundle.putString("community_id", communityId);
            bundle.putString(BundleKeys.communityIdKey(), communityId);
            bundle.putString("room_User_Id", roomId);
            bundle.putString("home_id", homeId);
            bundle.putString(BundleKeys.homeIdKey(), homeId);
            bundle.putBoolean("is_from_push", true);
            // The parent parser runs even when the code then routes directly and discards its
            // result.
            commonMeta = super.parser(src, pushSpec);
            if (!isExiting() && !fromMqtt) {
                Activity activity = getRouteSourceActivity();
                //非启动页且活动还在
                if (activity != null && !activity.getClass().getName().contains("TuyaSplashActivity") && !TextUtils.isEmpty(communityId)) {
                    RouteRequest request = new RouteRequest(activity, "community_member_detail");
                    request.putExtras(bundle);
                    Router.route(request);

                    return null;
                }
            }
            // A push without a community id yields no meta, whereas a non-PushCenterBean source
            // falls back to the parent parser.
            if (TextUtils.isEmpty(communityId)) {
                return null;
            }
            if (commonMeta != null) {
                Intent intent = new Intent("com.tuya.smart.action.router");
                String uri = "tuyaSmart://community_member_detail";
                intent.putExtra("url", uri);
                intent.putExtra("params", bundle);
                // The package restriction keeps the router broadcast inside this app.
                intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
                commonMeta.setIntent(intent);
            }
        }
        if (commonMeta == null) {
            // Reached for other source types and when the parent returned null; the parent parser
            // then runs a second time.
            return super.parser(src, pushSpec);
        } else {
            return commonMeta;
        }
    }

    @Override
    public String setMessageType() {
        return "tenantexpirationnotice";
    }
}
