/*
 * Handles "points" push messages by building a bundle aimed at the point center main page, holding
 * the message id, the blockId URI parameter and the treeId parameter as the home id. If the app is
 * exiting, the push arrived over MQTT, or no usable activity is in front, it attaches a router
 * intent to the CommonMeta from the parent parser. Otherwise it routes straight from the current
 * activity and returns null. When no home bean is set, it registers the community push and returns
 * the parent result unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.IPushSpec;

public class PointCenterPushParser extends CommunityPushSpec {
    @Override
    public String setMessageType() {
        return "points";
    }

    @Override
    public CommonMeta parser(Object result, IPushSpec parentCenter) {
        CommonMeta action = null;
        if (result instanceof PushCenterBean) {
            bindPushData((PushCenterBean) result, parentCenter);
            // These values are read after bindPushData, and treeId is stored under the home id
            // keys below.
            String blockId = getUriParam("blockId");
            String treeId = getUriParam("treeId");
            action = super.parser(result, parentCenter);

            if (isHomeBeanNull()) {
                registerCommunityPush();
                return action;
            }
            Bundle bundle = new Bundle();
            bundle.putString("msgId", msgId);
            bundle.putString("blockId", blockId);
            // Each id goes under both its literal key and the ExtraKeys key, so readers of either
            // key find it.
            bundle.putString(ExtraKeys.blockIdKey(), blockId);

            bundle.putString("homeId", treeId);
            bundle.putString(ExtraKeys.homeIdKey(), treeId);

            if (isExiting() || fromMqtt) {
                // The intent is attached only when both ids are non-empty and the parent returned
                // an action; otherwise the action is returned without one.
                if (!TextUtils.isEmpty(blockId) && !TextUtils.isEmpty(treeId) && action != null) {
                    Intent intent = new Intent("com.tuya.smart.action.router");
                    intent.putExtra("url","tuyaSmart://point_center_main");
                    intent.putExtra("params", bundle);
                    intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
                    action.setIntent(intent);
                }
            } else {
                Activity activity = getRouteSourceActivity();
                // A splash activity counts as no usable activity, so the intent path is taken as
                // if none existed.
                if (activity == null || activity.getClass().getName().contains("TuyaSplashActivity")) {
                    if (!TextUtils.isEmpty(blockId) && !TextUtils.isEmpty(treeId) && action != null) {
                        Intent intent = new Intent("com.tuya.smart.action.router");
                        intent.putExtra("url","tuyaSmart://point_center_main");
                        intent.putExtra("params", bundle);
                        intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
                        action.setIntent(intent);
                    }
                } else {
                    // A usable activity is in front: open the page directly instead of attaching an intent
                    if (!TextUtils.isEmpty(blockId) && !TextUtils.isEmpty(treeId)) {
                        RouteRequest routeBuilder = new RouteRequest(activity, "point_center_main");
                        routeBuilder.putExtras(bundle);
                        Router.execute(routeBuilder);
                    }
                    // Returns null even when an id is empty and nothing was routed.
                    return null;
                }
            }

            return action;
        }

        // Non-PushCenterBean results return null, without calling the parent parser.
        return action;
    }

}
