/*
 * Drives the polling phase of a multi-device EZ configuration: it repeatedly asks the token model
 * for devices bound to gatewayId, then reports newly found, online and failed devices to
 * activeListener. Control runs through the handler: message 23 triggers addDevicesByToken, and
 * list, token-failure and error-list replies are handled as messages 9, 8 and 18. Messages 9 and
 * most 8 replies queue another 23 two seconds later. Two maps remember gateway ids already handled
 * across polls, and stopSearch sets a flag that silences both the handler and further retries.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiEzConfigPresenter extends BasePresenter {

    /**
     * Delay in milliseconds (2000) between token polls.
     */
    private static final int RETRY_TIME_GAP = 2 * 1000;
    public ITuyaHardwarePlugin hardwarePlugin;

    public ITuyaDevicePlugin devicePlugin;
    public final WifiConfigModel tokenRequester;
    public String gatewayId;
    /**
     * Keyed by gateway id; a non-null entry means the gateway was already counted as newly found
     * in an earlier poll.
     */
    public Map<String, Boolean> foundGwIds;
    /**
     * Keyed by gateway id; a non-null entry means the online handling (cache lookup or
     * onDeviceOnline) already ran for that gateway.
     */
    public Map<String, Boolean> onlineGwIds;
    public String password;
    /**
     * Set true by stopSearch; while true, handleMessage drops replies and scheduleRetry posts
     * nothing.
     */
    public boolean stopped;
    /**
     * Only formParams is written here, and its "step" entry is overwritten so it holds the latest
     * step reached.
     */
    public HttpRequestParams traceData;
    public ActiveStepListener activeListener;
    public EventTracker stepCallback;
    public String ssid;
    public DeviceConfigBuilder config;

    public MultiEzConfigPresenter(Context context) {
        super(context);
        hardwarePlugin = PluginManager.service(ITuyaHardwarePlugin.class);
        devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        // The model is given this presenter's handler, so its replies can arrive in handleMessage.
        tokenRequester = new DeviceConfigModel(TuyaSmartNetWork.getAppContext(), mHandler);
        foundGwIds = new HashMap<>();
        onlineGwIds = new HashMap<>();
        traceData = new HttpRequestParams(new HashMap<String, Object>(), new HashMap<String, Object>(), new HashMap<String, Object>());
    }

    /**
     * Does nothing without a listener; activeListener must be a ConfigListenerImpl because of the
     * cast.
     */
    public final void onDeviceOnline(DeviceBean bean) {
        if (activeListener == null) {
            return;
        }
        ((ConfigListenerImpl) activeListener).onDeviceOnline(bean);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns without calling super, so replies that arrive after stopSearch are ignored.
        if (stopped) {
            return false;
        }

        switch (msg.what) {
            // device list found for the token
            case 9: {
                // The retry is queued before the list is checked, so polling continues even when
                // the list is null or empty.
                scheduleRetry();
                ArrayList<GwDevResp> list = (ArrayList<GwDevResp>) ((Result) msg.obj).getObj();
                if (devicePlugin != null && list != null && list.size() != 0){
                    List<GwDevResp> found = new ArrayList<>();
                    List<DeviceBean> deviceBeans = new ArrayList<>();
                    for (GwDevResp devResp : list){
                        String gwId = devResp.getGwId();
                        DeviceBean bean = devicePlugin.getDevListCacheManager().gwToDeviceBean(devResp);
                        // Only the first sighting of a gateway id goes into found, while
                        // deviceBeans still receives every device in this list.
                        if (foundGwIds.get(gwId) == null){
                            found.add(devResp);
                            foundGwIds.put(gwId, true);
                        }

                        if (devResp.getIsOnline()){
                            if (onlineGwIds.get(gwId) == null){
                                // Without a mesh id, the device's cached record is fetched by
                                // device id through a fresh cache manager and its location is
                                // reported when both coordinates are set; with a mesh id it is
                                // reported online at once and logged against its gateway.
                                if (TextUtils.isEmpty(devResp.getMeshId())) {
                                    if (null != devicePlugin) {
                                        ITuyaDeviceDataCacheManager tuyaDeviceDataCacheManager = devicePlugin.newTuyaDeviceDataCacheManager();
                                        if (traceData != null) {
                                            traceData.formParams.put("step", "update_device");
                                        }
                                        if (stepCallback != null) {
                                            HashMap<String, Object> param = new HashMap<>();
                                            param.put("step", "update_device");
                                            stepCallback.reportEvent(null, param);
                                            // Ties the lookup to this configuration's trace id and
                                            // business tag; skipped when there is no stepCallback.
                                            tuyaDeviceDataCacheManager.setTraceIdAndBizDm(stepCallback.traceId, "device_config_add");
                                        }
                                        tuyaDeviceDataCacheManager.getDevice(bean.getDevId(), new DeviceCacheCallback(this, tuyaDeviceDataCacheManager));
                                    }
                                    if (!TextUtils.isEmpty(TuyaSdk.getLatitude()) && !TextUtils.isEmpty(TuyaSdk.getLongitude())) {
                                        new DeviceAddHelper().reportLocation(bean.getDevId());
                                    }
                                } else {
                                    onDeviceOnline(bean);
                                    TuyaCommonUtils.logSubDeviceAdd(devResp.getMeshId(), devResp.getGwId());
                                }
                                // Marked right after handling, so later polls skip this gateway's
                                // online step even if the cache lookup has not finished.
                                onlineGwIds.put(gwId, true);
                            }
                        }else {
                            // Offline devices are not recorded, so the "online" step is reported
                            // again on every poll while they stay offline.
                            if (traceData != null) {
                                traceData.formParams.put("step", "online");
                            }
                            if (stepCallback != null) {
                                HashMap<String, Object> param = new HashMap<>();
                                param.put("step", "online");
                                stepCallback.reportEvent(null, param);
                            }
                        }
                        deviceBeans.add(bean);
                    }

                    // Fires only if this poll found a new gateway, but passes beans for the whole
                    // list: polls returning [A], [A,B], [A,B] give onDeviceFind([A]),
                    // onDeviceFind([A,B]), then no call.
                    if (activeListener != null && !found.isEmpty()){
                        ((ConfigListenerImpl) activeListener).onDeviceFind(deviceBeans);
                    }
                }
                break;
            }
            case 8: {
                // report token failed
                if (traceData != null) {
                    traceData.formParams.put("step", "token_failure");
                }
                if (stepCallback != null) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("step", "token_failure");
                    stepCallback.reportEvent(null, param);
                }
                // An "EXPIRE" error code ends polling; any other failure retries after
                // RETRY_TIME_GAP.
                if (!TextUtils.equals(((Result) msg.obj).getErrorCode(), "EXPIRE")) {
                    scheduleRetry();
                }
                break;
            }
            // query devices bound with the token
            case 23: {
                if (traceData != null) {
                    traceData.formParams.put("step", "token");
                }
                if (stepCallback != null) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("step", "token");
                    stepCallback.reportEvent(null, param);
                }
                ((DeviceConfigModel) tokenRequester).addDevicesByToken(gatewayId);
                break;
            }

            // devices that failed to activate
            case 18: {
                if (activeListener != null) {
                    List list = (List) ((Result) msg.obj).getObj();
                    ((ConfigListenerImpl) activeListener).onFindErrorList(list);
                }
                break;
            }
        }

        // Every message, handled above or not, also passes to the base presenter.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        // Stops EZ config, releases the model, then stopSearch clears state and removes queued
        // polls.
        stopEzConfig();
        tokenRequester.onDestroy();
        stopSearch();
    }

    public final void stopEzConfig() {
        if (hardwarePlugin != null) {
            L.d("MultiEZSearchNew", "stop ez config");
            hardwarePlugin.getEZInstance().stopConfig();
        }
    }

    public void stopSearch() {
        foundGwIds.clear();
        onlineGwIds.clear();
        stopped = true;
        stopEzConfig();
        // Removes a queued poll; a reply already in flight is then dropped by the stopped check.
        mHandler.removeMessages(23);
    }

    public final void scheduleRetry() {
        if (stopped) {
            return;
        }
        mHandler.sendEmptyMessageDelayed(23, RETRY_TIME_GAP);
    }

    /**
     * config must be non-null, since its password and ssid are read directly.
     */
    public void setConfig(DeviceConfigBuilder config) {
        this.config = config;
        password = config.password;
        ssid = config.ssid;
    }

    public interface ActiveStepListener {

    }
}
