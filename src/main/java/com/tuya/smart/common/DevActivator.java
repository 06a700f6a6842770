/*
 * start does four things: it hands the gateway to the hardware module, starts the wired token
 * broadcast, starts the cloud searcher and arms a timeout message on the presenter's handler. The
 * searcher then calls back onFind, onDevOnline and onFindErrorList. stop removes the pending
 * timeout, stops the broadcast and stops the search. Success, timeout and onDestroy all go through
 * stop.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * The pairing of a gateway found on the local network ({@link GwActivatorFactory#newDevActivator}): the gateway is
 * handed to the local network module, the pairing token is broadcast on the local network for wired gateways to hear
 * ({@link WiredConfigImpl}), and the cloud is watched for the token's devices ({@link LightningSearcher}). The gateway
 * coming online is the success; the builder's time (seconds) ends it with 1006.
 */
public class DevActivator extends BasePresenter implements ITuyaActivator, ICheckDevActiveStatusByTokenListener {
    private static final String TAG = "TuyaGwActivator";
    /**
     * The what of the timeout message; handleMessage reacts only to this value.
     */
    private static final int TIMEOUT = 1;
    public final Context context;
    public final String token;
    public final HgwBean hgwBean;
    /**
     * In seconds. start multiplies it by 1000, so 100 becomes a 100000 ms delay.
     */
    public final long timeOut;
    public final ITuyaSmartActivatorListener listener;
    /**
     * Created in start and null until then, which is why stop and onDestroy check it.
     */
    public LightningSearcher searcher;

    public DevActivator(TuyaGwActivatorBuilder builder) {
        super(builder.getContext());
        this.context = builder.getContext();
        this.token = builder.getToken();
        this.hgwBean = builder.getHgwBean();
        this.timeOut = builder.getTimeOut();
        this.listener = builder.getListener();
    }

    @Override
    public void start() {
        // Without a token nothing starts and no timeout is armed, so the listener never hears from
        // this run.
        if (TextUtils.isEmpty(token)) {
            L.d(TAG, "no token");
            return;
        }
        ITuyaHardwarePlugin hardwarePlugin = PluginManager.service(ITuyaHardwarePlugin.class);
        // Skipped when the hardware plugin is absent or no gateway was given; the broadcast and
        // the search still run.
        if (hardwarePlugin != null && hgwBean != null) {
            hardwarePlugin.getHardwareInstance().addHgw(hgwBean);
        }
        WiredConfigImpl.INSTANCE.startConfig(context, token, null);
        searcher = new LightningSearcher(context, token, this);
        searcher.startSearch();
        mHandler.sendEmptyMessageDelayed(TIMEOUT, timeOut * 1000);
    }

    @Override
    public void stop() {
        mHandler.removeMessages(TIMEOUT);
        WiredConfigImpl.INSTANCE.stopConfig();
        if (searcher != null) {
            searcher.stopSearch();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == TIMEOUT) {
            // On timeout, all searching stops first, then the listener gets code 1006.
            stop();
            if (listener != null) {
                listener.onError("1006", "time out");
            }
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onFind(List<GwDevResp> list) {
        if (listener != null && list != null) {
            for (GwDevResp resp : list) {
                listener.onStep("device_find", resp.getId());
            }
        }
    }

    /** The gateway of this pairing (any device of the token when no gateway was given) is paired. */
    @Override
    public void onDevOnline(GwDevResp gwDevResp) {
        // When a gateway was given, devices with other ids are ignored. For example, a gwId of abc
        // and an online id of xyz returns without stopping.
        if (hgwBean != null && !TextUtils.equals(hgwBean.getGwId(), gwDevResp.getId())) {
            return;
        }
        // Stopping before notifying removes the pending timeout message, so no 1006 follows a
        // success.
        stop();
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setName(gwDevResp.getName());
        deviceBean.setDevId(gwDevResp.getId());
        deviceBean.setIconUrl(gwDevResp.getIconUrl());
        if (listener != null) {
            listener.onStep("device_bind_success", deviceBean);
            listener.onActiveSuccess(deviceBean);
        }
    }

    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> list) {
        if (listener != null && list != null && !list.isEmpty()) {
            // An empty list is not reported. A non-empty one is serialised to JSON as the message
            // of error 1007.
            listener.onError("1007", JSONObject.toJSONString(list));
        }
    }

    @Override
    public void onDestroy() {
        stop();
        if (searcher != null) {
            searcher.onDestroy();
        }
        super.onDestroy();
    }
}
