/*
 * Turns a community car verification push into a CommonMeta that opens the car verification page,
 * or opens that page directly. parser binds the push, reads the route values from its URI
 * parameters, and builds the meta through the parent's parser. If the home bean is missing, it
 * registers the community push and leaves the meta without an intent. If community, house and car
 * number are all present, it puts the values into a bundle and either attaches a router intent to
 * the meta or navigates straight from the current activity and returns null. putAuditStatus adds
 * the status as an int only when it parses.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.IPushSpec;

/**
 * community car verification push
 */
public class CarVerifyPushParser extends CommunityPushSpec {
    /**
     * customize push
     *
     * @param e         customer data
     * @param pushModel push data
     * @return Message Facade
     */
    @Override
    public CommonMeta parser(Object e, IPushSpec pushModel) {
        // Stays null for any input that is not a PushCenterBean, so the caller gets null then.
        CommonMeta commonMeta = null;

        if (e instanceof PushCenterBean) {
            PushCenterBean push = (PushCenterBean) e;
            // bindPushData runs before the getUriParam reads and before super.parser in this
            // order.
            bindPushData(push, pushModel);
            String communityId = getUriParam("blockId");
            String houseId = getUriParam("roomId");
            String carNum = getUriParam("carNum");

            // Car id, tip and refuse reason are not checked for emptiness and go into the bundle
            // as read, possibly null.
            String carId = getUriParam("residentCarId");
            String status = getUriParam("auditStatus");
            String tip = getUriParam("monthCardTip");
            String reason = getUriParam("refuseReason");
            // The meta from the parent parser is what receives the intent below, and it is
            // returned unchanged when no branch sets one.
            commonMeta = super.parser(e, pushModel);
            if (isHomeBeanNull()) {
                registerCommunityPush();
            } else {
                // All three of community id, house id and car number must be non-empty, or the
                // meta is returned without an intent.
                if (!TextUtils.isEmpty(communityId) && !TextUtils.isEmpty(houseId) && !TextUtils.isEmpty(carNum)) {
                    // When exiting or when the push came over MQTT, the page is not opened now and
                    // the intent is attached to the meta instead.
                    if (isExiting() || fromMqtt) {
                        Bundle bundle = new Bundle();
                        bundle.putString("community_id", communityId);
                        // Community and house ids are stored under both the literal key and the
                        // ExtraKeys key, so readers of either key find them.
                        bundle.putString(ExtraKeys.getCommunityIdKey(), communityId);
                        bundle.putString("house_id", houseId);
                        bundle.putString(ExtraKeys.getHouseIdKey(), houseId);
                        bundle.putString("resident_card_id", carId);
                        bundle.putString("car_num", carNum);
                        // audit_status is put only when auditStatus is present and an integer,
                        // because status is not checked above.
                        putAuditStatus(bundle, status);
                        bundle.putString("month_card_tip", tip);
                        bundle.putString("refuse_reason", reason);
                        Intent intent = new Intent();
                        intent.setAction("com.tuya.smart.action.router");
                        intent.putExtra("url", "tuyaSmart://community_car_verify");
                        intent.putExtra("params", bundle);
                        // Limiting the intent to the app's own package keeps the router broadcast
                        // inside this application.
                        intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
                        commonMeta.setIntent(intent);
                    } else {
                        Activity activity = getRouteSourceActivity();
                        // The splash activity is not used as a route source; that case falls
                        // through to the intent branch below.
                        if (activity != null && !activity.getClass().getName().contains("TuyaSplashActivity")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("community_id", communityId);
                            bundle.putString(ExtraKeys.getCommunityIdKey(), communityId);
                            bundle.putString("house_id", houseId);
                            bundle.putString(ExtraKeys.getHouseIdKey(), houseId);
                            bundle.putString("resident_card_id", carId);
                            bundle.putString("car_num", carNum);
                            putAuditStatus(bundle, status);
                            bundle.putString("month_card_tip", tip);
                            bundle.putString("refuse_reason", reason);
                            RouteRequest request = new RouteRequest(activity, "community_car_verify");
                            request.setExtras(bundle);
                            Router.navigate(request);
                            // Navigation has already happened, so null is returned and no meta is
                            // produced for this push.
                            return null;
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("community_id", communityId);
                            bundle.putString(ExtraKeys.getCommunityIdKey(), communityId);
                            bundle.putString("house_id", houseId);
                            bundle.putString(ExtraKeys.getHouseIdKey(), houseId);
                            bundle.putString("resident_card_id", carId);
                            bundle.putString("car_num", carNum);
                            putAuditStatus(bundle, status);
                            bundle.putString("month_card_tip", tip);
                            bundle.putString("refuse_reason", reason);
                            Intent intent = new Intent();
                            intent.setAction("com.tuya.smart.action.router");
                            intent.putExtra("url", "tuyaSmart://community_car_verify");
                            intent.putExtra("params", bundle);
                            intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
                            commonMeta.setIntent(intent);
                        }
                    }
                }
            }
        }
        return commonMeta;
    }

    /**
     * For example, "2" stores audit_status as 2, while "2.0", "" or null throw
     * NumberFormatException and store nothing.
     */
    private static void putAuditStatus(Bundle bundle, String status) {
        try {
            bundle.putInt("audit_status", Integer.parseInt(status));
        } catch (NumberFormatException ignored) {
            // audit_status is left out when the value is absent or not an integer
        }
    }

    @Override
    public String setMessageType() {
        return "communitycarvertify";
    }
}
