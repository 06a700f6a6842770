/*
 * Routes community scene and smart-home path strings to the matching action: opening the scene
 * list behind a blur, running a scene, adding a device, switching to the smart-home tab or raising
 * a device-click event. route() is the single entry point and switches on the path. The operate
 * service is looked up when the object is built and looked up again on demand if that first lookup
 * returned null. The tab switch first checks a JSON tab config through hasCommunitySmartHomeTab,
 * which re-reads the file on every call.
 */
package com.tuya.community.smarthome.scene.ui.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.smarthome.scene.ui.community.list.activity.SceneListActivity;
import com.tuya.smart.smartdoor.util.BlurBehind;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.appshell.config.TabConfig;
import com.tuya.smart.community.smarthome.api.AbsSmartHomeOperateService;
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import unnamed.BaseRoutePlugin;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.Tracer;

/**
 * Route plugin whose route method handles a fixed set of path strings and ignores any other path.
 */
public class CommunitySceneApp extends BaseRoutePlugin {
    /**
     * Only written and read inside hasCommunitySmartHomeTab, which replaces it on each call, so it
     * holds the last config that was parsed.
     */
    private TabConfig tabConfig;
    /**
     * Resolved at construction and may be null at that point; the execute-scene and add-device
     * branches retry the lookup and cache a non-null result here for later calls.
     */
    private AbsSmartHomeOperateService smartHomeOperateService = MicroContext.findService(AbsSmartHomeOperateService.class.getName());


    // Checks whether tab_config.json declares the community smart home tab.
    private boolean hasCommunitySmartHomeTab(Context context) {
        // The config is parsed again on every check rather than reused from the field, so the
        // result follows the file's current contents.
        this.tabConfig = new TabConfig(context, "tab_config.json");
        // A config with no tab list counts as having no community tab and falls through to return
        // false.
        if(this.tabConfig.tabs != null) {
            int i;
            for(i = 0; i < this.tabConfig.tabs.size(); ++i) {
                // A substring match, so any tabGetter value that contains the class name counts;
                // null or empty getters are skipped by the isEmpty guard before contains is
                // called.
                if(!TextUtils.isEmpty((this).tabConfig.tabs.get(i).tabGetter) && (this).tabConfig.tabs.get(i).tabGetter.contains(
                        "CommunitySmartHomeTabGetter")) {
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.trace();
                    Tracer.traceValue(0);
                    Tracer.traceValue(0);
                    Tracer.trace();
                    // Returns on the first matching tab, so later tabs are never inspected.
                    return true;
                }
            }
        }

        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        // Reached when the tab list is null, empty or has no matching getter.
        return false;
    }

    /**
     * The execute-scene, switch-smart-home and device-detail branches read the bundle, so callers
     * must pass a non-null bundle for those paths; requestCode is not read.
     */
    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        // Stops here for a null or empty path; switching on a null String would throw a
        // NullPointerException.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        switch (path) {
            // Both list paths lead to the same screen.
            case "community_scene_list":
            case "community_common_used_scene_list":
                // The context is cast to Activity, so these paths need an Activity context or a
                // ClassCastException is thrown. The list activity is started only inside the
                // completion callback, so the blur finishes before the new screen opens.
                BlurBehind.getInstance().blur((Activity) context, new BlurBehind.OnBlurCompleteListener() {
                    @Override
                    public void onBlurComplete() {
                        Intent intent = new Intent(context, SceneListActivity.class);
                        ActivityNavigator.startActivity((Activity) context, intent, 0, false);
                        Tracer.trace();
                        Tracer.traceValue(0);
                        Tracer.traceValue(0);
                        Tracer.trace();
                        Tracer.traceValue(0);
                        Tracer.traceValue(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceValue(0);
                        Tracer.trace();
                        Tracer.traceValue(0);
                        Tracer.trace();
                        Tracer.traceValue(0);
                        Tracer.trace();
                        Tracer.traceValue(0);
                        Tracer.trace();
                        Tracer.traceValue(0);
                        Tracer.trace();
                        Tracer.traceValue(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceValue(0);
                        Tracer.traceValue(0);
                        Tracer.trace();
                        Tracer.traceValue(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceValue(0);
                        Tracer.traceValue(0);
                        Tracer.trace();
                        Tracer.traceValue(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceValue(0);
                    }
                });
                break;
            case "community_execute_scene":
                // Retries the lookup in case the service was not yet registered when this plugin
                // was constructed; a hit is kept in the field for later calls.
                if (smartHomeOperateService == null) {
                    smartHomeOperateService = MicroContext.findService(AbsSmartHomeOperateService.class.getName());
                }
                // If the service still cannot be found, the request is dropped without any
                // feedback to the caller.
                if (smartHomeOperateService != null) {
                    // Bundle.getString returns null for an absent key, so missing scene fields
                    // reach executeScene as null values.
                    String sceneId = bundle.getString("sceneId");
                    String sceneName = bundle.getString("sceneName");
                    String sceneDisplayColor = bundle.getString("displayColor");
                    String sceneIcon = bundle.getString("sceneIcon");
                    smartHomeOperateService.executeScene(context, sceneId, sceneName, sceneDisplayColor, sceneIcon);
                }
                break;
            case "community_add_new_device":
                // Same lazy retry as the execute-scene branch, sharing the cached field.
                if (smartHomeOperateService == null) {
                    smartHomeOperateService = MicroContext.findService(AbsSmartHomeOperateService.class.getName());
                }
                // A missing service turns the add-device request into a no-op.
                if(smartHomeOperateService!=null){
                    smartHomeOperateService.addNewDevice(context);
                }
                break;
            case "community_switch_smart_home":
                // Without a matching tab in tab_config.json nothing is opened and the request is
                // silently ignored.
                if (hasCommunitySmartHomeTab(context)) {
                    RouteRequest request = new RouteRequest(context, "home");
                    // Writes into the caller's own bundle before forwarding it, so the caller sees
                    // the added "tab" entry and any existing "tab" value is overwritten with
                    // "ty_smarting".
                    bundle.putString("tab", "ty_smarting");
                    request.withBundle(bundle);
                    Router.open(request);
                }
                break;
            case "community_check_device_detail":
                // Looked up on every call and never cached, unlike the operate service.
                AbsHomeCommonLogicService absHomeCommonLogicService = MicroContext.findService(AbsHomeCommonLogicService.class.getName());
                if (absHomeCommonLogicService != null) {
                    String devId = bundle.getString("devId");
                    Bundle b = new Bundle();
                    // The device id is prefixed before dispatch: devId "abc" becomes "dev-abc",
                    // and a missing devId turns into the string "dev-null" through string
                    // concatenation.
                    b.putString("id", "dev-" + devId);
                    // When the service is absent the click event is not dispatched and the branch
                    // ends with no effect.
                    absHomeCommonLogicService.dispatchEvent("home_device_click", b);
                }
                break;
        }
    }
}
