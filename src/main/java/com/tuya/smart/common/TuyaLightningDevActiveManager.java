/*
 * Runs discovery and activation of devices through the device plugin's per-device models.
 * startSearch registers for LightningDeviceInfo MQTT messages and starts a search on each uuid's
 * model. Each message reaches onResult and goes to the search listener as a bean, and stopSearch
 * stops those searches and unregisters. startActive groups the chosen beans by server id and
 * starts configuration on each server's model. If a token is present, it also starts a token
 * search whose timeout is posted to the main-thread handler. That search reports through
 * onDevOnline and onFindErrorList, and it ends through stopActive or the timeout.
 */
package com.tuya.smart.common;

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
import com.tuya.smart.home.sdk.api.ITuyaLightningActivator;
import com.tuya.smart.home.sdk.api.ITuyaLightningSearchListener;
import com.tuya.smart.home.sdk.bean.LightningSearchBean;
import com.tuya.smart.home.sdk.builder.TuyaLightningDevActivatorBuilder;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.config.ICheckDevAcitveStatusByToken;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LightningDeviceInfo;

public class TuyaLightningDevActiveManager extends BasePresenter implements ITuyaLightningActivator, ICheckDevActiveStatusByTokenListener, IDeviceMqttProtocolListener {
    /**
     * Set by startSearch; it receives one bean for each LightningDeviceInfo message.
     */
    public ITuyaLightningSearchListener searchListener;
    /**
     * Set by startActive from the builder; it receives configuration errors, found error lists and
     * the timeout error.
     */
    public ITuyaSmartActivatorListener activatorListener;
    /**
     * Holds the uuids from the last accepted startSearch, which stopSearch reuses to stop the same
     * searches.
     */
    public List<String> uuidList;
    public String token;
    /**
     * Created by startActive only when the token is non-empty; it is stopped by stopActive and by
     * the timeout.
     */
    public ICheckDevAcitveStatusByToken wifiSearcher;

    /**
     * Looked up once at construction and may be null; in that case startSearch, stopSearch,
     * startActive, cancel and onDevOnline return early.
     */
    public ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);

    // Message 1 signals that the activation timed out
    public Handler handler = new Handler(Looper.getMainLooper(), new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (null != activatorListener) {
                    activatorListener.onError("1006", "time out");
                }
                if (wifiSearcher != null) {
                    wifiSearcher.stopSearch();
                }
                // The listener is told and the token search is stopped before onDestroy runs.
                onDestroy();
            }
            // Returning false falls through to the Handler's own handleMessage, which this plain
            // Handler leaves empty.
            return false;
        }
    });

    @Override
    public void startSearch(List<String> uuids, long timeOut, long timeInterval, ITuyaLightningSearchListener listener) {
        // A null or empty list leaves the listener and uuidList unchanged, so a later stopSearch
        // acts on the previous list.
        if (null == devicePlugin || null == uuids || uuids.isEmpty()) {
            L.d("TuyaLightningDevActiveManager", "no device support");
            return;
        }
        this.searchListener = listener;
        this.uuidList = uuids;
        // Registration comes before any search starts, so messages from early responses already
        // reach onResult.
        devicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(LightningDeviceInfo.class, this);

        for (String uuid : uuids
        ) {
            // Uuids with no model are skipped, and the per-uuid callbacks ignore both outcomes.
            IDevModel devModel = devicePlugin.getDevModel(TuyaSdk.getApplication(), uuid);
            if (null != devModel) {
                devModel.startLightingSearchExecute(uuid, timeOut, timeInterval, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        }
    }


    // Groups device uuids by their server id
    public final Map<String, List<String>> groupByServerId(List<LightningSearchBean> beanList) {
        // Example: beans (A,s1), (B,s2), (C,s1) give s1 -> [A, C] and s2 -> [B]. Uuids keep input
        // order within a group and duplicates are kept, but the HashMap gives no order between
        // groups. A null or empty input returns an empty map.
        Map<String, List<String>> groupMap = new HashMap<>();
        if (null == beanList || beanList.isEmpty()) {
            return groupMap;
        }
        for (LightningSearchBean bean :
                beanList) {
            if (groupMap.containsKey(bean.getServerId())) {
                groupMap.get(bean.getServerId()).add(bean.getUuid());
            } else {
                List<String> uuidList = new ArrayList<>();
                uuidList.add(bean.getUuid());
                groupMap.put(bean.getServerId(), uuidList);
            }
        }
        return groupMap;
    }

    @Override
    public void stopSearch() {
        // Every stored search is stopped before the MQTT listener is unregistered; when the list
        // is missing, neither step happens.
        if (null == devicePlugin || null == uuidList || uuidList.isEmpty()) {
            L.d("TuyaLightningDevActiveManager", "no device support");
            return;
        }
        for (String uuid : this.uuidList
        ) {
            IDevModel devModel = devicePlugin.getDevModel(TuyaSdk.getApplication(), uuid);
            if (null != devModel) {
                devModel.stopLightingSearchExecute(uuid, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        }
        devicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(LightningDeviceInfo.class, this);
    }

    @Override
    public void startActive(TuyaLightningDevActivatorBuilder builder) {
        if (null == builder || null == devicePlugin) {
            return;
        }
        // The listener and token are replaced on each call, so a second startActive sends timeout
        // and errors to the new builder's listener.
        this.activatorListener = builder.getListener();
        long timeOut = builder.getTimeOut();
        token = builder.getToken();
        // Each server id is both the key used to look up a device model and the target of one
        // configuration call that carries all of its uuids.
        Map<String, List<String>> serverGroupList = groupByServerId(builder.getLightningSearchBeanList());
        if (!serverGroupList.isEmpty()) {
            for (String serverId : serverGroupList.keySet()
            ) {
                List<String> uuidList = serverGroupList.get(serverId);
                IDevModel devModel = devicePlugin.getDevModel(TuyaSdk.getApplication(), serverId);
                if (null != devModel) {
                    devModel.startLightingConfigExecute(serverId, token, uuidList, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            if (null != activatorListener) {
                                // Only configuration errors are forwarded here; devices that come
                                // online arrive through onDevOnline.
                                activatorListener.onError(code, error);
                            }
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
            }
        }
        // Without a token, no token search or timeout is scheduled, so the listener only hears
        // configuration errors.
        if (!TextUtils.isEmpty(token)) {
            LightningSearcher searcher = new LightningSearcher(TuyaSdk.getApplication(), token, this);
            wifiSearcher = searcher;
            searcher.startSearch();
            // timeOut is in seconds: a builder value of 100 posts message 1 after 100000 ms.
            handler.sendEmptyMessageDelayed(1, timeOut * 1000);
        }
    }

    @Override
    public void onResult(Object o) {
        // Other result types are ignored; mac, pid, uuid and server id are copied into a new bean
        // for each message.
        if (o instanceof LightningDeviceInfo) {
            LightningSearchBean bean = new LightningSearchBean();
            LightningDeviceInfo deviceInfo = (LightningDeviceInfo) o;
            bean.setMac(deviceInfo.getMac());
            bean.setPid(deviceInfo.getPid());
            bean.setUuid(deviceInfo.getUuid());
            bean.setServerId(deviceInfo.getServerId());

            if (null != searchListener) {
                searchListener.onSearchResponse(bean);
            }
        }
    }

    @Override
    public void cancel(List<LightningSearchBean> beanList) {
        if (null == devicePlugin) {
            L.d("TuyaLightningDevActiveManager", "no device support");
            return;
        }
        // Stops configuration per server group, mirroring startActive, and a null or empty list
        // makes no calls; it neither stops the token search nor removes the timeout.
        Map<String, List<String>> serverGroupList = groupByServerId(beanList);
        if (!serverGroupList.isEmpty()) {
            for (String serverId : serverGroupList.keySet()
            ) {
                List<String> uuidList = serverGroupList.get(serverId);
                IDevModel devModel = devicePlugin.getDevModel(TuyaSdk.getApplication(), serverId);
                if (null != devModel) {
                    devModel.stopLightingConfigExecute(serverId, uuidList, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
            }
        }
    }

    @Override
    public void stopActive() {
        // Stops the token search and removes a pending timeout; per-server configuration is left
        // to cancel, and the listener is not cleared.
        if (wifiSearcher != null) {
            wifiSearcher.stopSearch();
        }
        if (null != handler) {
            handler.removeMessages(1);
        }
    }

    /**
     * Found lists are ignored; this manager acts only on per-device online events and error lists.
     */
    @Override
    public void onFind(List<GwDevResp> gwDevRespList) {
    }


    @Override
    public void onDevOnline(GwDevResp gwDevResp) {
        if (null == devicePlugin) {
            return;
        }
        // The gateway response becomes a DeviceBean, and its id is used to fetch the device data,
        // with DeviceInfoCallback holding this manager.
        DeviceBean deviceBean = devicePlugin.getDevListCacheManager().gwToDeviceBean(gwDevResp);
        if (null != devicePlugin) {
            devicePlugin.newTuyaDeviceDataCacheManager().getDevice(deviceBean.getDevId(), new DeviceInfoCallback(this));
        }
        // Location is reported for the new device only when both latitude and longitude are set.
        if (!TextUtils.isEmpty(TuyaSdk.getLatitude()) && !TextUtils.isEmpty(TuyaSdk.getLongitude())) {
            new DeviceAddHelper().reportLocation(deviceBean.getDevId());
        }
    }

    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> configErrorEntityList) {
        L.d("TuyaLightningDevActiveManager", "onFindErrorList");
        // Error code 1007 carries the whole error list serialized as a JSON string; null or empty
        // lists are dropped.
        if (null != activatorListener && null != configErrorEntityList && configErrorEntityList.size() > 0) {
            activatorListener.onError("1007", JSONObject.toJSONString(configErrorEntityList));
        }
    }
}
