/*
 * Turns a pushed community recommendation into navigation to a detail page. The push is passed to
 * bindPushData, then its URI parameters are read and the superclass builds the base metadata. The
 * detail URL comes from contentUrl, or, when contentSource is "1", from a host-service callback
 * that builds it from the H5 host, recommendationId and projectId. The page is then either opened
 * at once from the current activity or wrapped in a router Intent attached to the returned
 * metadata. If the project does not match, a toast is shown instead of navigating.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.community.h5.host.api.AbsCommunityH5HostService;
import com.tuya.smart.community.h5.host.bean.H5HostRefreshResult;
import com.tuya.smart.community.h5.host.listener.H5HostRefreshResultListener;
import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.IPushSpec;

public class RecommendationPushParser extends CommunityPushSpec {

    /**
     * Looked up on the first parse that gets past the home-data check, then reused for later
     * pushes handled by this instance.
     */
    private AbsCommunityH5HostService hostService;

    /**
     * Returns null for any object that is not a PushCenterBean, and also returns null after the
     * direct-open branch. Otherwise it returns the superclass metadata, with an Intent attached
     * when a URL was found and the project matched.
     */
    @Override
    public CommonMeta parser(Object object, IPushSpec baseSpec) {
        CommonMeta baseMeta = null;
        if (object instanceof PushCenterBean) {
            PushCenterBean push = (PushCenterBean) object;
            bindPushData(push, baseSpec);
            final String contentSource = getUriParam("contentSource");
            final String projectId = getUriParam("projectId");
            final String recommendationId = getUriParam("recommendationId");
            String title = getUriParam("title");
            String contentUrl = getUriParam("contentUrl");
            getUriParam("roomId");
            // The base metadata is built after the URI parameters are read, and this object is
            // what gets returned or given an Intent below.
            baseMeta = super.parser(object, baseSpec);
            // With no home data, registerCommunityPush is called and the base metadata is returned
            // unchanged, so no URL is built.
            if (isHomeBeanNull()) {
                registerCommunityPush();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace(0);
                Tracer.trace(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace(0);
                Tracer.trace();
                return baseMeta;
            }

            if (hostService == null) {
                hostService = (AbsCommunityH5HostService) com.tuya.smart.api.MicroContext
                        .findService(AbsCommunityH5HostService.class.getName());
            }
            // Holder so the host callback can set the detail URL
            final String[] url = {""};
            Bundle bundle = new Bundle();
            // Only a contentSource of exactly "1" takes the host-service path. The isEmpty check
            // keeps a null value from reaching equals. Any other value uses contentUrl and also
            // puts the push's title in the bundle.
            if (!TextUtils.isEmpty(contentSource) && contentSource.equals("1")) {
                // The checks below read url[0] right after this call. They see the built URL only
                // if the listener has already run; while url[0] is still empty, both the
                // direct-open and Intent branches are skipped.
                hostService.refreshH5Host(new H5HostRefreshResultListener() {
                    @Override
                    public void onRefreshResult(H5HostRefreshResult h5HostRefreshResult) {
                        // With recommendationId "r7" and projectId "p3", the URL is the H5 host
                        // followed by "/information/detail?id=r7&projectId=p3".
                        url[0] = String.format(h5HostRefreshResult.getH5Host() + "/information/detail?id=%s&projectId=%s", recommendationId, projectId);
                    }
                });

            } else {
                url[0] = contentUrl;
                bundle.putString(ExtraKeys.getTitleKey(), title);
            }

            // The page is opened directly only when the app is not exiting and fromMqtt is false.
            // Otherwise control falls through to attaching an Intent.
            if (!isExiting() && !fromMqtt) {
                Activity activity = getRouteSourceActivity();
                // A null source activity, or one whose class name contains the splash activity
                // name, skips direct opening and falls through to the Intent path below.
                if (activity != null && !activity.getClass().getName().contains("TuyaSplashActivity")) {
                    if (!TextUtils.isEmpty(url[0])) {
                        // On a project mismatch a toast is shown and nothing is opened.
                        if (isCurrentProject(projectId)) {
                            bundle.putString("url", url[0]);
                            RouteRequest request = new RouteRequest(activity, "community_recommend_detail");
                            request.setParams(bundle);
                            Router.open(request);
                        } else {
                            ToastUtils.showToast(com.tuya.smart.api.MicroContext.getApplication(), com.tuya.community.base.R.string.ty_community_recommendation_project_not_match);
                        }
                    }
                    Tracer.trace(0);
                    Tracer.trace(0);
                    Tracer.trace();
                    Tracer.trace(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace(0);
                    Tracer.trace(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace(0);
                    Tracer.trace();
                    Tracer.trace(0);
                    Tracer.trace();
                    Tracer.trace(0);
                    Tracer.trace();
                    Tracer.trace(0);
                    // This branch returns null even when url[0] was empty or the project did not
                    // match, so the caller gets no metadata for this push.
                    return null;
                }
            }
            if (!TextUtils.isEmpty(url[0])) {
                if (isCurrentProject(projectId)) {
                    bundle.putString("url", url[0]);
                    // The Intent carries the route URL and the parameter bundle as extras. Its
                    // package is set to this application's, so only components in this app can
                    // resolve it.
                    Intent intent = new Intent("com.tuya.smart.action.router");
                    intent.putExtra("url", "tuyaSmart://community_recommend_detail");
                    intent.putExtra("params", bundle);
                    intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
                    baseMeta.setIntent(intent);
                } else {
                    ToastUtils.showToast(com.tuya.smart.api.MicroContext.getApplication(), com.tuya.community.base.R.string.ty_community_recommendation_project_not_match);
                }
            }
        }
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        return baseMeta;
    }

    /**
     * Names the message type this parser handles with a fixed string.
     */
    @Override
    public String setMessageType() {
        return "community_recommendation";
    }
}
