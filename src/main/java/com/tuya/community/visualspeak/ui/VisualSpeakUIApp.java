/*
 * Dispatches route URIs for the community intercom and monitoring features to activities,
 * device-list helpers and a monitoring service. route is the single entry point: each recognised
 * URI either starts an activity carrying the caller's Bundle, or hands off to a helper kept in a
 * field. Those helper fields are created on first use and reused by later calls, so the ids passed
 * on the first call stay with the central-machine helper. The push-driven access-control path
 * first looks the device up locally and, when it is missing, loads its configuration before
 * deciding whether to open the access-control screen.
 */
package com.tuya.community.visualspeak.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak;
import com.tuya.community.internal.sdk.android.visualspeak.VisualSpeakManager;
import com.tuya.community.visualspeak.api.AbsPublicMonitorService;
import com.tuya.community.visualspeak.ui.activity.AccessControlActivity;
import com.tuya.community.visualspeak.ui.activity.AccessControlVideoActivity;
import com.tuya.community.visualspeak.ui.activity.PublicMonitorListActivity;
import com.tuya.community.visualspeak.ui.activity.PublicMonitorVideoActivity;
import com.tuya.community.visualspeak.ui.base.api.IVisualSpeakApplyMsgManager;
import com.tuya.community.visualspeak.ui.base.constant.VisualSpeakExtra;
import com.tuya.community.visualspeak.ui.manager.ApplyMsgActivityManager;
import com.tuya.community.visualspeak.ui.manager.CentralMachineDeviceManager;
import com.tuya.community.visualspeak.ui.manager.ICommunityDeviceList;
import com.tuya.community.visualspeak.ui.manager.VisualSpeakDeviceListView;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.TopActivityUtil;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import unnamed.BaseRoutePlugin;
import unnamed.BundleKeys;
import unnamed.ToastUtil;
import unnamed.Tracer;

/**
 * Route plugin whose state is the three lazily created helpers below; each one lives as long as
 * this plugin instance and is shared by every later route call.
 */
public class VisualSpeakUIApp extends BaseRoutePlugin {

    /**
     * Created on the first device-list or camera route and reused afterwards; each route call
     * re-attaches it to that call's context.
     */
    private VisualSpeakDeviceListView visualTalkDeviceManager;
    /**
     * Built once from the community and room ids of the first central-machine route; later calls
     * reuse it and pass their own ids only through loadDevices.
     */
    private ICommunityDeviceList communityDeviceList;
    /**
     * Looked up through ServiceRouter on the first public-monitor route and cached only when the
     * lookup returns non-null, so a failed lookup is retried on the next call.
     */
    private AbsPublicMonitorService publicMonitorService;

    /**
     * Picks a branch by exact string match on uri; requestCode is used only by the ready-to-answer
     * branch, and every branch that casts context to Activity throws ClassCastException when given
     * a non-Activity context.
     */
    @Override
    public void route(Context context, String uri, Bundle bundle, int requestCode) {
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        String routeLog = "Route," + uri;
        // A switch on a String throws NullPointerException for a null uri, and any URI not listed
        // falls to default and does nothing.
        switch (uri) {
            case "ROUTER_VISUAL_TALK_READY_ANSWER":
                // The helper is null when no usable top activity exists, in which case this route
                // silently does nothing.
                IVisualSpeakApplyMsgManager applyMsgManager = createApplyMsgManager();
                if (applyMsgManager != null) {
                    // This is the only branch that forwards the caller's requestCode; the
                    // activity-starting branches below pass 0 instead.
                    applyMsgManager.startApplyActivity(context, bundle, requestCode);
                }
                break;
            case "ROUTER_ACCESS_CONTROL_VIDEO":
                // All extras from the caller's bundle are copied onto the intent, so the video
                // screen sees the same keys the router received.
                Intent videoIntent = new Intent(context, AccessControlVideoActivity.class);
                videoIntent.putExtras(bundle);
                ActivityNavigator.start((Activity) context, videoIntent, 0, false);
                break;
            case "VISUAL_TALK_BY_PUSH":
                // Push entry point: it may open the screen at once or only after an asynchronous
                // configuration load, see routeAccessControlInPush.
                routeAccessControlInPush(context, bundle);
                break;
            case "router_public_monitor_list":
                // The public-monitor list and single-camera branches follow the same pattern as
                // the access-control video branch, differing only in the target activity class.
                Intent intent = new Intent(context, PublicMonitorListActivity.class);
                intent.putExtras(bundle);
                ActivityNavigator.start((Activity) context, intent, 0, false);
                break;
            case "router_public_monitor_ipc":
                Intent ipcIntent = new Intent(context, PublicMonitorVideoActivity.class);
                ipcIntent.putExtras(bundle);
                ActivityNavigator.start((Activity) context, ipcIntent, 0, false);
                break;
            // Two URI spellings share one branch, so both reach the same central-machine helper
            // and its stored ids.
            case "community_central_machine":
            case "ty_community_central_machine":
                // Ids default to empty strings when their keys are absent; a key present with a
                // null value still yields null from getString.
                String communityId = "";
                String roomId = "";
                if (bundle.containsKey(BundleKeys.communityIdKey())) {
                    communityId = bundle.getString(BundleKeys.communityIdKey());
                }
                if (bundle.containsKey(BundleKeys.roomIdKey())) {
                    roomId = bundle.getString(BundleKeys.roomIdKey());
                }
                // The helper is constructed only once. For example, a first call with community A
                // and room 1 builds it with A and 1; a later call with B and 2 skips construction
                // and passes B and 2 only to loadDevices.
                if (communityDeviceList == null) {
                    communityDeviceList = new CentralMachineDeviceManager(communityId, roomId);
                }
                // Runs on every call, including the first, with this call's context and ids rather
                // than the ones given to the constructor.
                communityDeviceList.loadDevices(context, communityId, roomId);
                break;
            case "ROUTER_VISUAL_TALK_DEVICE_LIST":
            case "community_service_camera":
                // Two URI spellings share one device-list helper, created the first time either is
                // routed.
                if (visualTalkDeviceManager == null) {
                    visualTalkDeviceManager = new VisualSpeakDeviceListView();
                }
                // Re-attached on each call so the helper works with the context of the latest
                // route request, not the one that created it.
                visualTalkDeviceManager.attachContext(context);
                break;
            case "community_service_public_monitor":
                // The service is resolved by its class name; the cast assumes the registered
                // implementation extends AbsPublicMonitorService.
                if (publicMonitorService == null) {
                    publicMonitorService = (AbsPublicMonitorService) ServiceRouter.getInstance().getService(AbsPublicMonitorService.class.getName());
                    // When the lookup returns null the field stays null and the request is dropped
                    // without feedback; the next call tries the lookup again.
                    if (publicMonitorService != null) {
                        routePublicMonitorService((Activity) context, bundle);
                    }
                } else {
                    // Cached path; the field is known non-null here because it is assigned only
                    // inside the null check above and cleared nowhere.
                    routePublicMonitorService((Activity) context, bundle);
                }
                break;
            default:
                break;
        }
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
    }

    /**
     * Requires publicMonitorService to be non-null, which both callers in route ensure. Community
     * and room ids are read with VisualSpeakExtra keys, unlike the central-machine branch which
     * uses BundleKeys, while the device id uses BundleKeys; missing keys reach startPublicMonitor
     * as null.
     */
    private void routePublicMonitorService(Activity activity, Bundle bundle) {
        String communityId = bundle.getString(VisualSpeakExtra.communityId);
        String roomId = bundle.getString(VisualSpeakExtra.roomId);
        String deviceId = bundle.getString(BundleKeys.deviceIdKey());
        publicMonitorService.startPublicMonitor(activity, communityId, roomId, deviceId);
    }

    /**
     * Returns a manager for the access-control activity only when the current top activity exists
     * and is not finishing, otherwise null; the top activity is only checked, not handed to the
     * manager, which later receives route's own context.
     */
    private IVisualSpeakApplyMsgManager createApplyMsgManager() {
        Activity activity = TopActivityUtil.getTopActivity();
        ApplyMsgActivityManager manager = null;
        // Both conditions are needed: a null top activity means nothing is in front, and a
        // finishing one is about to leave the screen.
        if (activity != null && !activity.isFinishing()) {
            manager = new ApplyMsgActivityManager(AccessControlActivity.class);
        }
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        return manager;
    }

    /**
     * Opens the access-control screen with the original context and bundle; both are final so the
     * load callback in routeAccessControlInPush can call this after the fact.
     */
    private void openAccessControl(final Context context, final Bundle bundle) {
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        AccessControlActivity.launch(context, bundle);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
    }

    /**
     * Reads the device id from the push bundle and opens access control as soon as the device is
     * known locally. When it is not, it asks VisualSpeakManager to load the device's configuration
     * and decides in the callback: success opens the screen only if the device then appears
     * locally, failure shows a toast. If both the plugin and the manager are unavailable, nothing
     * happens.
     */
    private void routeAccessControlInPush(final Context context, final Bundle bundle) {
        // The push bundle uses the literal key "device_id" rather than BundleKeys.deviceIdKey(),
        // so the two key sources must stay in agreement for pushes to resolve.
        String deviceId = bundle.getString("device_id");
        String pushLog = "[routeAccessControlInPush] ==" + deviceId;
        DeviceBean mDeviceBean = null;
        // The device plugin may be absent; then mDeviceBean stays null and the code falls through
        // to the configuration load.
        ITuyaDevicePlugin service = PluginManager.service(ITuyaDevicePlugin.class);
        if (service != null) {
            mDeviceBean = service.getTuyaSmartDeviceInstance().getDev(deviceId);
        }
        if (mDeviceBean == null) {
            // A null manager ends the flow with no screen and no toast.
            ITuyaCommunityVisualSpeak instance = VisualSpeakManager.getInstance();
            if (instance != null) {
                // The device id is the only input to the load; the callback captures service,
                // context and bundle, which is why they must be effectively final.
                instance.loadDeviceConfig(deviceId, null, new ITuyaCommunityCallback() {
                    @SuppressLint({"TuyaLogUse", "HandlerCheck"})
                    @Override
                    public void onSuccess() {
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        // Success alone is not enough: the device must now be present in the local
                        // cache. If service was null before the load, this check fails and success
                        // opens nothing.
                        if (service != null) {
                            DeviceBean bean = service.getTuyaSmartDeviceInstance().getDev(deviceId);
                            // Still missing after a successful load means no screen and no message
                            // to the user.
                            if (bean != null) {
                                String temp = "mDeviceBean = " + bean.getName();
                                openAccessControl(context, bundle);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceLevel(0);
                        Tracer.trace();
                        String temp = "[routeAccessControlInPush] loadDeviceData fail " + s1;
                        // The user sees a fixed configuration-error message regardless of what the
                        // failure strings contain.
                        ToastUtil.show(context, context.getString(R.string.ty_community_visual_speak_config_error));
                    }
                });
            }
        } else {
            // Fast path: the device is already cached, so access control opens synchronously
            // without a configuration load.
            String temp = "mDeviceBean = " + mDeviceBean.getName();
            openAccessControl(context, bundle);
        }
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
    }
}
