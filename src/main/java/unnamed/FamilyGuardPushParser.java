/*
 * Turns a push of type "familyguardrecord" into a CommonMeta that leads to the family guard detail
 * page. For a PushCenterBean it binds the push data, reads block, room, guard config, householder
 * and user ids from the URI parameters, and packs them with msgId into a Bundle. When the app is
 * not exiting, the push did not come over MQTT, a route source activity other than the splash
 * activity exists and both block and room ids are set, it opens the page directly and returns
 * null. Otherwise it attaches a router Intent carrying the bundle to the superclass result. Other
 * message types get the superclass result unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.IPushSpec;

public class FamilyGuardPushParser extends CommunityPushSpec {
    @Override
    public String setMessageType() {
        return "familyguardrecord";
    }

    @Override
    public CommonMeta parser(Object message, IPushSpec spec) {
        CommonMeta commonMeta = null;
        if (message instanceof PushCenterBean) {
            // Runs before the getUriParam reads and before super.parser, and this order is kept.
            bindPushData((PushCenterBean) message, spec);

            String blockId = getUriParam("blockId");
            String roomId = getUriParam("roomId");
            String guardConfigId = getUriParam("guardConfigId");
            String guardedHouseholderId = getUriParam("guardedHouseholderId");
            String guardedUserId = getUriParam("guardedUserId");

            Bundle bundle = new Bundle();

            bundle.putString(BundleKeys.communityIdKey(), blockId);
            bundle.putString(BundleKeys.roomIdKey(), roomId);
            bundle.putString("data_guard_config_id", guardConfigId);
            bundle.putString("msgId", msgId);
            bundle.putString("data_guard_user_id", guardedUserId);
            bundle.putString("data_householder_id", guardedHouseholderId);

            // Called even when the page is then opened directly, in which case this result is
            // dropped.
            commonMeta = super.parser(message, spec);

            if (!isExiting() && !fromMqtt) {
                Activity activity = getRouteSourceActivity();

                // The splash activity is excluded by a substring match on its class name.
                if (activity != null && !activity.getClass().getName().contains("TuyaSplashActivity") && !TextUtils.isEmpty(blockId) && !TextUtils.isEmpty(roomId)) {
                    RouteRequest routeRequest = new RouteRequest(activity, "ty_community_family_guard_detail");
                    routeRequest.putExtras(bundle);
                    Router.open(routeRequest);

                    return null;
                }
            }

            // Returns here without the superclass fallback below, even when super.parser produced
            // a result.
            if (TextUtils.isEmpty(blockId) || TextUtils.isEmpty(roomId)) {
                return null;
            }
            if (commonMeta != null) {
                String uri = "tuyaSmart://ty_community_family_guard_detail";

                // setPackage limits the router intent to this app's own package.
                Intent intent = new Intent("com.tuya.smart.action.router");
                intent.putExtra("url", uri);
                intent.putExtra("params", bundle);
                intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
                commonMeta.setIntent(intent);
            }
        }

        // Reached for messages that are not a PushCenterBean, or when the first super.parser call
        // returned null, which makes a second call.
        if (commonMeta == null) {
            commonMeta = super.parser(message, spec);
        }
        return commonMeta;
    }
}
