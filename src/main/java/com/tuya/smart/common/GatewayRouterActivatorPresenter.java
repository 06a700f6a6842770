/*
 * Drives gateway-router Wi-Fi configuration for a list of device ids. start asks each device's
 * model to begin configuration with the token and time limit, then starts a LightningSearcher
 * keyed by the token and arms a main-thread timeout. The searcher reports back through onDevOnline
 * and onFindErrorList, which forward results to the activator listener and log a result event with
 * the elapsed seconds, at most once per tracking object. A timeout message calls stop, reports
 * error 1006 and logs a cancel event. stop repeats the per-device call with a time limit of zero,
 * then onDestroy removes the pending timeout, destroys the searcher and drops the tracking data.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.api.IDevModel;
import com.tuya.smart.home.sdk.builder.TuyaAutoConfigActivatorBuilder;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.config.ICheckDevAcitveStatusByToken;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.interior.log.ITuyaLogPlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GatewayRouterActivatorPresenter extends BasePresenter implements ICheckDevActiveStatusByTokenListener, ITuyaActivator {
    private static final String TAG = "TuyaGatewayRouterMultiAutoConnect";
    public final Context context;
    public final List<String> devIds;
    public final ITuyaSmartActivatorListener listener;
    public final long timeOut;
    public final String token;
    /**
     * Tracking parameters owned by the LightningSearcher; its cancelled and success flags keep a
     * timeout or result event from being logged twice for the same object.
     */
    public HttpRequestParams trackData = null;
    /**
     * Set only in start, so it stays null until start has run; every use checks for null first.
     */
    public ICheckDevAcitveStatusByToken searcher;
    /**
     * Both plugins are looked up when the presenter is built and may be null, so each use is
     * guarded.
     */
    public ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
    public ITuyaLogPlugin logPlugin = PluginManager.service(ITuyaLogPlugin.class);
    // Reports a timeout once the configured time has passed without a result
    public Handler timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override // android.os.Handler.Callback
        public boolean handleMessage(Message message) {
            // Only message 1 is handled; start posts it after timeOut seconds and onDestroy
            // removes it.
            if (message.what == 1) {
                // stop can reach onDestroy, which sets trackData to null, so the tracking data is
                // fetched again from the searcher below before it is used.
                GatewayRouterActivatorPresenter.this.stop();
                if (GatewayRouterActivatorPresenter.this.listener != null) {
                    GatewayRouterActivatorPresenter.this.listener.onError("1006", "time out");
                    GatewayRouterActivatorPresenter gatewayRouterActivatorPresenter = GatewayRouterActivatorPresenter.this;
                    ICheckDevAcitveStatusByToken iCheckDevAcitveStatusByToken = gatewayRouterActivatorPresenter.searcher;
                    if (iCheckDevAcitveStatusByToken != null && (iCheckDevAcitveStatusByToken instanceof LightningSearcher)) {
                        gatewayRouterActivatorPresenter.trackData = ((LightningSearcher) iCheckDevAcitveStatusByToken).trackData;
                    }
                    HttpRequestParams httpRequestParams = GatewayRouterActivatorPresenter.this.trackData;
                    // cancelled marks that a timeout event was already logged, so a second timeout
                    // on the same tracking object logs nothing.
                    if (httpRequestParams != null && !httpRequestParams.cancelled) {
                        httpRequestParams.cancelled = true;
                        httpRequestParams.formParams.put("type", "wifi_config_route");
                        GatewayRouterActivatorPresenter gatewayRouterActivatorPresenter2 = GatewayRouterActivatorPresenter.this;
                        gatewayRouterActivatorPresenter2.trackData.formParams.put("token", gatewayRouterActivatorPresenter2.token);
                        GatewayRouterActivatorPresenter.this.trackData.formParams.put("currentTime", System.currentTimeMillis() + "");
                        GatewayRouterActivatorPresenter gatewayRouterActivatorPresenter3 = GatewayRouterActivatorPresenter.this;
                        ITuyaLogPlugin iTuyaLogPlugin = gatewayRouterActivatorPresenter3.logPlugin;
                        if (iTuyaLogPlugin != null) {
                            iTuyaLogPlugin.event("f22f53893cedc95aa34844b792f341ba", gatewayRouterActivatorPresenter3.trackData.formParams);
                        }
                    }
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * Throws NullPointerException for a missing builder, context, listener, device-id list or an
     * empty token; an empty device list is still accepted and makes start and stop only log.
     */
    public GatewayRouterActivatorPresenter(TuyaAutoConfigActivatorBuilder tuyaAutoConfigActivatorBuilder) {
        if (tuyaAutoConfigActivatorBuilder == null || tuyaAutoConfigActivatorBuilder.getContext() == null || tuyaAutoConfigActivatorBuilder.getListener() == null || tuyaAutoConfigActivatorBuilder.getDevIds() == null || TextUtils.isEmpty(tuyaAutoConfigActivatorBuilder.getToken())) {
            throw new NullPointerException("builder cannot be null");
        }
        this.listener = tuyaAutoConfigActivatorBuilder.getListener();
        this.context = tuyaAutoConfigActivatorBuilder.getContext();
        this.devIds = tuyaAutoConfigActivatorBuilder.getDevIds();
        // timeOut is not checked here; start reads it as seconds.
        this.timeOut = tuyaAutoConfigActivatorBuilder.getTimeOut();
        this.token = tuyaAutoConfigActivatorBuilder.getToken();
    }

    /**
     * Ids for which the device plugin returns no model are skipped; for the rest,
     * gatewayRouterConfigExecute results are ignored.
     */
    @Override // com.tuya.smart.sdk.api.ITuyaActivator
    public void start() {
        List<String> list = this.devIds;
        // An empty list or a missing device plugin returns here, before any searcher, timeout or
        // start event is created.
        if (list == null || list.size() == 0 || this.devicePlugin == null) {
            L.d(TAG, "no device support");
            return;
        }
        L.d(TAG, "config start");
        Iterator<String> it = this.devIds.iterator();
        while (it.hasNext()) {
            String id = it.next();
            IDevModel devModel = this.devicePlugin.getDevModel(this.context, id);
            if (devModel != null) {
                devModel.gatewayRouterConfigExecute(0, id, this.token, this.timeOut, new IResultCallback() {
                    @Override // com.tuya.smart.sdk.api.IResultCallback
                    public void onError(String str, String str2) {
                    }

                    @Override // com.tuya.smart.sdk.api.IResultCallback
                    public void onSuccess() {
                    }
                });
            }
        }
        String str = this.token;
        // The constructor already rejects an empty token, so this branch runs whenever start gets
        // past the device-list check.
        if (!TextUtils.isEmpty(str)) {
            L.d(TAG, "beginSearch");
            LightningSearcher lightningSearcher = new LightningSearcher(TuyaSdk.getApplication(), str, this);
            this.searcher = lightningSearcher;
            lightningSearcher.startSearch();
            // timeOut is in seconds: with timeOut 100 the timeout message fires 100000 ms later on
            // the main looper.
            this.timeoutHandler.sendEmptyMessageDelayed(1, this.timeOut * 1000);
        }
        // Logs a start event tagged with the route config type and the token.
        ITuyaLogPlugin iTuyaLogPlugin = this.logPlugin;
        if (iTuyaLogPlugin != null) {
            HashMap map = new HashMap();
            map.put("type", "wifi_config_route");
            map.put("token", this.token);
            iTuyaLogPlugin.event("bc78b0af622a504d8d1d7dc12bf84f0c", map);
        }
        ICheckDevAcitveStatusByToken iCheckDevAcitveStatusByToken = this.searcher;
        if (iCheckDevAcitveStatusByToken == null || !(iCheckDevAcitveStatusByToken instanceof LightningSearcher)) {
            return;
        }
        // startTime is stamped here so the result handlers can compute elapsed seconds from it.
        HttpRequestParams httpRequestParams = ((LightningSearcher) iCheckDevAcitveStatusByToken).trackData;
        this.trackData = httpRequestParams;
        if (httpRequestParams != null) {
            httpRequestParams.startTime = System.currentTimeMillis();
        }
    }

    /**
     * Ends configuration by calling gatewayRouterConfigExecute again for each device with a time
     * limit of 0, then releases the timeout and searcher through onDestroy.
     */
    @Override // com.tuya.smart.sdk.api.ITuyaActivator
    public void stop() {
        List<String> list = this.devIds;
        // In this case it returns before onDestroy, which matches start, since start created
        // nothing here either.
        if (list == null || list.size() == 0 || this.devicePlugin == null) {
            L.d(TAG, "no device support");
            return;
        }
        L.d(TAG, "config stop");
        Iterator<String> it = this.devIds.iterator();
        while (it.hasNext()) {
            String id = it.next();
            IDevModel devModel = this.devicePlugin.getDevModel(this.context, id);
            if (devModel != null) {
                devModel.gatewayRouterConfigExecute(0, id, this.token, 0L, new IResultCallback() {
                    @Override // com.tuya.smart.sdk.api.IResultCallback
                    public void onError(String str, String str2) {
                    }

                    @Override // com.tuya.smart.sdk.api.IResultCallback
                    public void onSuccess() {
                    }
                });
            }
        }
        onDestroy();
    }

    /**
     * Lists of found devices are ignored; only online reports and error lists are acted on.
     */
    @Override // com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener
    public void onFind(List<GwDevResp> list) {
    }

    @Override // com.tuya.smart.android.mvp.presenter.BasePresenter
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.timeoutHandler;
        if (handler != null) {
            handler.removeMessages(1);
        }
        ICheckDevAcitveStatusByToken iCheckDevAcitveStatusByToken = this.searcher;
        if (iCheckDevAcitveStatusByToken != null) {
            iCheckDevAcitveStatusByToken.onDestroy();
        }
        // Once cleared, the handlers below fetch the tracking data from the searcher again.
        this.trackData = null;
    }

    @Override // com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener
    public void onDevOnline(GwDevResp gwDevResp) {
        L.d(TAG, "onDevOnline id: " + gwDevResp.getId());
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setName(gwDevResp.getName());
        deviceBean.setDevId(gwDevResp.getId());
        deviceBean.setIconUrl(gwDevResp.getIconUrl());
        ITuyaSmartActivatorListener iTuyaSmartActivatorListener = this.listener;
        // With no listener, nothing is reported and no event is logged.
        if (iTuyaSmartActivatorListener != null) {
            iTuyaSmartActivatorListener.onActiveSuccess(deviceBean);
            ICheckDevAcitveStatusByToken iCheckDevAcitveStatusByToken = this.searcher;
            if (iCheckDevAcitveStatusByToken != null && (iCheckDevAcitveStatusByToken instanceof LightningSearcher)) {
                this.trackData = ((LightningSearcher) iCheckDevAcitveStatusByToken).trackData;
            }
            HttpRequestParams httpRequestParams = this.trackData;
            // success guards the log, so later devices, or an error list that arrives after a
            // success, do not log a second result event.
            if (httpRequestParams == null || httpRequestParams.success) {
                return;
            }
            httpRequestParams.success = true;
            httpRequestParams.endTime = System.currentTimeMillis();
            this.trackData.queryParams.put("token", this.token);
            this.trackData.queryParams.put("type", "wifi_config_route");
            Map map = this.trackData.queryParams;
            StringBuilder sb = new StringBuilder();
            HttpRequestParams httpRequestParams2 = this.trackData;
            // Elapsed time in whole seconds by integer division: startTime 1000 and endTime 7500
            // give (7500 - 1000) / 1000 = 6.
            sb.append((httpRequestParams2.endTime - httpRequestParams2.startTime) / 1000);
            sb.append("");
            map.put("time", sb.toString());
            this.trackData.queryParams.put("currentTime", System.currentTimeMillis() + "");
            ITuyaLogPlugin iTuyaLogPlugin = this.logPlugin;
            if (iTuyaLogPlugin != null) {
                iTuyaLogPlugin.event("3c99d3ab3debaf41d896296b490d2a85", this.trackData.queryParams);
            }
        }
    }

    @Override // com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener
    public void onFindErrorList(List<ConfigErrorRespBean> list) {
        L.d(TAG, "onFindErrorList");
        // A null or empty list is ignored, with no error and no event.
        if (this.listener == null || list == null || list.size() <= 0) {
            return;
        }
        this.listener.onError("1007", JSONObject.toJSONString(list));
        ICheckDevAcitveStatusByToken iCheckDevAcitveStatusByToken = this.searcher;
        if (iCheckDevAcitveStatusByToken != null && (iCheckDevAcitveStatusByToken instanceof LightningSearcher)) {
            this.trackData = ((LightningSearcher) iCheckDevAcitveStatusByToken).trackData;
        }
        HttpRequestParams httpRequestParams = this.trackData;
        if (httpRequestParams == null || httpRequestParams.success) {
            return;
        }
        httpRequestParams.success = true;
        httpRequestParams.endTime = System.currentTimeMillis();
        this.trackData.queryParams.put("token", this.token);
        this.trackData.queryParams.put("type", "wifi_config_route");
        Map map = this.trackData.queryParams;
        StringBuilder sb = new StringBuilder();
        HttpRequestParams httpRequestParams2 = this.trackData;
        sb.append((httpRequestParams2.endTime - httpRequestParams2.startTime) / 1000);
        sb.append("");
        map.put("time", sb.toString());
        this.trackData.queryParams.put("currentTime", System.currentTimeMillis() + "");
        ITuyaLogPlugin iTuyaLogPlugin = this.logPlugin;
        if (iTuyaLogPlugin != null) {
            iTuyaLogPlugin.event("3c99d3ab3debaf41d896296b490d2a85", this.trackData.queryParams);
        }
    }
}
