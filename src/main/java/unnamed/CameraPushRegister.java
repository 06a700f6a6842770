/*
 * Parses pushes of type community_rental_detail and either goes straight to the rental detail page
 * or builds a notification meta that routes there. For a PushCenterBean it binds the data, reads
 * blockId and houseRentId from the URI, and puts them in a route bundle. The community id goes
 * into the bundle under both a literal key and BundleKeys.communityIdKey().
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.IPushSpec;

public class CameraPushRegister extends CommunityPushSpec {

    @Override
    public String setMessageType() {
        return "community_rental_detail";
    }

    @Override
    public CommonMeta parser(Object data, IPushSpec spec) {
        CommonMeta commonMeta = null;
        if (data instanceof PushCenterBean) {
            bindPushData((PushCenterBean) data, spec);
            String communityId = getUriParam("blockId");
            String houseRentId = getUriParam("houseRentId");
            Bundle bundle = new Bundle();
            bundle.putString("community_id", communityId);
            bundle.putString(BundleKeys.communityIdKey(), communityId);
            bundle.putString("houseRentId", houseRentId);
            bundle.putString("msgId", msgId);
            commonMeta = super.parser(data, spec);
            // Direct routing is tried only when isExiting() is false and the push did not arrive
            // over MQTT; other pushes always take the notification path.
            if (!isExiting() && !fromMqtt) {
                // 获取跳转的源Activity
                Activity rout = getRouteSourceActivity();
                // 源页面可用时直接跳转，不再生成通知
                if (rout != null && !rout.getClass().getName().contains("TuyaSplashActivity") && !TextUtils.isEmpty(communityId)) {
                    RouteRequest routeRequest = new RouteRequest(rout, "community_rental_detail");
                    routeRequest.setParams(bundle);
                    Router.route(routeRequest);
                    return null;
                }
            }
            // With no blockId no notification is produced, even though the base meta was already
            // built.
            if (TextUtils.isEmpty(communityId)) {
                return null;
            }
            if (commonMeta != null) {
                // The router intent carries the target URL and the bundle as extras. setPackage
                // limits delivery to the package name returned by the call below.
                Intent intent = new Intent("com.tuya.smart.action.router");
                intent.putExtra("url", "tuyaSmart://" + "community_rental_detail");
                intent.putExtra("params", bundle);
                intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
                commonMeta.setIntent(intent);
            }
        }
        // Data that is not a PushCenterBean reaches the base parser only here. For a
        // PushCenterBean whose base meta was null, the base parser is called a second time.
        if (commonMeta == null) {
            commonMeta = super.parser(data, spec);
        }
        return commonMeta;
    }
}
