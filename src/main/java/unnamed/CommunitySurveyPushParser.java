/*
 * Turns a community survey push into a CommonMeta and routes to the survey screen when the push's
 * project matches the current one. It binds the push, reads the project and room ids from its URI,
 * then lets the base class build the meta. With no home bean it registers the community push and
 * returns the meta without routing. When exiting, when the push came over MQTT, or when there is
 * no usable source activity, it attaches a router intent to the meta for the caller to launch;
 * otherwise it opens the route directly and returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.IPushSpec;

public class CommunitySurveyPushParser extends CommunityPushSpec {

    @Override
    public CommonMeta parser(Object data, IPushSpec iPushSpec) {
        // Stays null when data is not a PushCenterBean, so such input yields a null meta.
        CommonMeta meta = null;
        if (data instanceof PushCenterBean) {
            bindPushData((PushCenterBean) data, iPushSpec);
            String projectId = getUriParam("projectId");
            // The room id value is carried on as the survey target under the room-id key.
            String questionnaireId = getUriParam("roomId");
            meta = super.parser(data, iPushSpec);
            if (isHomeBeanNull()) {
                registerCommunityPush();
                return meta;
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putString(BundleKeys.projectIdKey(), projectId);
                mBundle.putString(BundleKeys.roomIdKey(), questionnaireId);
                // On this path nothing is started here; the intent is attached to the meta for the
                // caller to launch.
                if (isExiting() || fromMqtt) {
                    if (isCurrentProject(projectId)) {
                        // Both ids must be non-empty; if either is empty, the meta is returned
                        // without an intent and without a toast.
                        if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(questionnaireId)) {
                            Intent intent = new Intent("com.tuya.smart.action.router");
                            intent.putExtra("url", "tuyaSmart://community_service_survey");
                            intent.putExtra("params", mBundle);
                            intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
                            meta.setIntent(intent);
                        }
                    } else {
                        ToastUtils.showToast(com.tuya.smart.api.MicroContext.getApplication(), com.tuya.community.base.R.string.ty_community_survey_project_not_match);
                    }
                } else {
                    Activity routeSourceActivity = getRouteSourceActivity();
                    // A missing source activity or the splash screen takes the same intent path as
                    // the exiting case, since there is no screen to open the route from.
                    if (routeSourceActivity == null || routeSourceActivity.getClass().getName().contains("TuyaSplashActivity")) {
                        if (isCurrentProject(projectId)) {
                            if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(questionnaireId)) {
                                Intent intent = new Intent("com.tuya.smart.action.router");
                                intent.putExtra("url", "tuyaSmart://community_service_survey");
                                intent.putExtra("params", mBundle);
                                intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
                                meta.setIntent(intent);
                            }
                        } else {
                            ToastUtils.showToast(com.tuya.smart.api.MicroContext.getApplication(), com.tuya.community.base.R.string.ty_community_survey_project_not_match);
                        }
                    } else {
                        if (isCurrentProject(projectId)) {
                            if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(questionnaireId)) {
                                // Opens the survey directly from the current source activity
                                // instead of attaching an intent.
                                RouteRequest request = new RouteRequest(routeSourceActivity, "community_service_survey");
                                request.setParams(mBundle);
                                Router.open(request);
                            }
                        } else {
                            ToastUtils.showToast(com.tuya.smart.api.MicroContext.getApplication(), com.tuya.community.base.R.string.ty_community_survey_project_not_match);
                        }
                        // Returns null on every outcome of this branch, including a project
                        // mismatch or missing ids, so the caller gets no meta to act on.
                        return null;
                    }
                }
            }
        }
        return meta;
    }

    @Override
    public String setMessageType() {
        // The message type this parser handles.
        return "community_survey";
    }
}
