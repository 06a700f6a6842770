/*
 * Parser for community work-order pushes, registered under the "community_work_order" message
 * type. The parser first binds the push data, then reads the project, work-order, status and
 * operation URI parameters, and lets the parent class build the default CommonMeta. When no home
 * bean is loaded, it re-registers community push handling and returns that default. For the
 * current project with all three ids present, it either opens the work-order detail page at once
 * and returns null, or attaches a router intent to the meta for a later tap. Pushes for another
 * project get the message-center intent instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.IPushSpec;

public class WorkOrderPushParser extends CommunityPushSpec {

    @Override
    public CommonMeta parser(Object object, IPushSpec spec) {
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        // Stays null for any object that is not a PushCenterBean, so such input skips all handling
        // and yields null.
        CommonMeta commonMeta = null;
        if (object instanceof PushCenterBean) {
            PushCenterBean bean = (PushCenterBean) object;
            // Runs before the URI parameters are read and before the parent parser is called, in
            // that order.
            bindPushData(bean, spec);
            String projectId = getUriParam(ExtraKeys.projectIdKey());
            String workOrderId = getUriParam("workOrderId");
            String orderStatus = getUriParam("orderStatus");
            // The operation value is passed on in both bundles, but it is never checked for
            // emptiness, unlike the three values tested below.
            String operation = getUriParam(ExtraKeys.operationParamKey());
            // This default meta is what every later path returns or modifies, except the
            // direct-navigation path, which returns null.
            commonMeta = super.parser(object, spec);
            // With no home bean loaded, the project cannot be compared, so push handling is
            // re-registered and the default meta is returned without any intent set here.
            if (isHomeBeanNull()) {
                registerCommunityPush();
                Filler.padWith(0);
                Filler.padWith(0);
                Filler.pad();
                return commonMeta;
            }
            // This decides between work-order routing and the message-center intent.
            boolean isCurrentProject = isCurrentProject(projectId);
            if (isCurrentProject) {
                // If any of project id, work-order id or order status is empty, the
                // current-project branch adds nothing and the default meta is returned as is.
                if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(workOrderId)
                        && !TextUtils.isEmpty(orderStatus)) {
                    boolean quiting = isExiting();
                    // Direct navigation is tried only when the app is not exiting and the push did
                    // not arrive over MQTT. Otherwise control falls through to the deferred intent
                    // below.
                    if (!quiting && !fromMqtt) {
                        Activity actFront = getRouteSourceActivity();
                        // Open the detail page directly unless only the splash screen is showing
                        if (actFront != null && !actFront.getClass().getName().contains("TuyaSplashActivity")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("project_id", projectId);
                            bundle.putString(ExtraKeys.projectIdKey(), projectId);
                            bundle.putString("work_order_id", workOrderId);
                            bundle.putString("order_status", orderStatus);
                            bundle.putString(ExtraKeys.operationKey(), operation);
                            // The route name matches the path of the URL used in the fallback
                            // intent, so both paths lead to the same detail page with the same
                            // extras.
                            RouteRequest routeRequest = new RouteRequest(actFront, "community_work_order_detail");
                            routeRequest.putExtras(bundle);
                            Router.open(routeRequest);
                            Filler.padWith(0);
                            Filler.pad();
                            Filler.padWith(0);
                            Filler.pad();
                            Filler.padWith(0);
                            Filler.pad();
                            Filler.padWith(0);
                            Filler.padWith(0);
                            Filler.pad();
                            Filler.pad();
                            Filler.padWith(0);
                            Filler.pad();
                            Filler.padWith(0);
                            Filler.padWith(0);
                            Filler.padWith(0);
                            Filler.pad();
                            Filler.pad();
                            Filler.padWith(0);
                            Filler.padWith(0);
                            Filler.padWith(0);
                            Filler.padWith(0);
                            Filler.pad();
                            Filler.padWith(0);
                            Filler.pad();
                            Filler.pad();
                            Filler.padWith(0);
                            // Null tells the caller there is no notification meta, because the
                            // page has already been opened.
                            return null;
                        }
                    }
                    // Reached when the app is exiting, the push came over MQTT, there is no route
                    // source activity, or the splash screen is in front. The project id is stored
                    // under both the literal key and the ExtraKeys key, exactly as in the
                    // direct-navigation bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", projectId);
                    bundle.putString(ExtraKeys.projectIdKey(), projectId);
                    bundle.putString("work_order_id", workOrderId);
                    bundle.putString("order_status", orderStatus);
                    bundle.putString(ExtraKeys.operationKey(), operation);
                    // The intent carries the router action, the detail page URL under "url" and
                    // the bundle under "params". setPackage limits delivery to this application's
                    // own package.
                    Intent intent = new Intent("com.tuya.smart.action.router");
                    intent.putExtra("url", "tuyaSmart://community_work_order_detail");
                    intent.putExtra("params", bundle);
                    intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
                    // Attached to the meta rather than started, so the detail page opens only when
                    // the notification is acted on.
                    commonMeta.setIntent(intent);
                }
            } else {
                // Pushes for a project other than the current one are sent through the
                // message-center intent instead of the work-order page.
                applyMessageCenterIntent(commonMeta);
            }
        }
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        // Returns the default meta, possibly carrying the router or message-center intent, or null
        // when the input was not a PushCenterBean.
        return commonMeta;
    }


    /**
     * Always returns the fixed type string that pairs this parser with work-order pushes.
     */
    @Override
    public String setMessageType() {
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        return "community_work_order";
    }

}
