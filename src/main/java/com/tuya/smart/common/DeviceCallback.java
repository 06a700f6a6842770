package com.tuya.smart.common;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.api.IGetDataPointStatCallback;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.device.bean.DataPointStatBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ControlParams;

/**
 * One device's requests and commands, which its handle and its channels go through: the cloud's device APIs
 * (DeviceBusiness), the data points over the MQTT channel or the LAN (the hardware plugin), the queries of its data
 * points. A device the SDK no longer keeps counts as removed.
 */
public class DeviceCallback {
    /** The protocol of the messages that carry data points to a device. */
    public static final int PROTOCOL_DP_PUBLISH = 5;

    public final String devId;
    public final DeviceBusiness deviceBusiness = new DeviceBusiness();
    public final TuyaDpController dpController;

    public DeviceCallback(Context context, String devId) {
        this.devId = devId;
        dpController = new TuyaDpController(devId);
    }

    public boolean isDeviceRemoved() {
        return DeviceManager.getInstance().getDev(devId) == null;
    }

    /** Over the MQTT channel: the device takes the data points, its report comes back on its topic. */
    public void publishDps(String dps, IResultCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("devId", devId);
        data.put("dps", JSONObject.parseObject(dps));
        PluginManager.service(ITuyaDevicePlugin.class).getMqttChannelInstance()
                .sendDeviceMqttMessage(devId, data, PROTOCOL_DP_PUBLISH, callback);
    }

    /** The cloud's way to the device is the MQTT channel. */
    public void publishDpsCloud(String dps, IResultCallback callback) {
        publishDps(dps, callback);
    }

    /** The LAN is a way to the device while the hardware plugin is there and the device is online on the LAN. */
    public boolean isIntranetControl() {
        DeviceBean deviceBean = DeviceManager.getInstance().getDev(devId);
        return PluginManager.service(ITuyaHardwarePlugin.class) != null && deviceBean != null
                && Boolean.TRUE.equals(deviceBean.getIsLocalOnline());
    }

    /** The data points go to the device on the LAN, as a local control message with its local key. */
    public void intranetControl(String dps, IResultCallback callback) {
        ITuyaHardwarePlugin plugin = PluginManager.service(ITuyaHardwarePlugin.class);
        DeviceBean deviceBean = DeviceManager.getInstance().getDev(devId);
        if (plugin == null || deviceBean == null) {
            if (callback != null) {
                callback.onError("10201", "device is not in intranet online");
            }
            return;
        }
        ControlParams params = new ControlParams().setDevId(devId).setData(JSONObject.parseObject(dps))
                .setLocalKey(deviceBean.getLocalKey()).setTimestamp(System.currentTimeMillis() / 1000);
        plugin.getHardwareInstance().control(params, callback);
    }

    /**
     * By the device's channels in the order asked: the LAN first (localFirst) or the cloud first, the other
     * one when the first is not there.
     */
    public void publishDpsWithMode(String pipelineName, boolean localFirst, String dps, IResultCallback callback) {
        TuyaCommPipeline cloud = new MqttDeviceChannel(devId, this);
        TuyaCommPipeline lan = new LanDeviceController(devId, this);
        TuyaCommPipeline first = localFirst ? lan : cloud;
        first.nextPipeline = localFirst ? cloud : lan;
        first.publishDps2(dps, callback);
    }

    /** Through the cloud's API, which hands the data points on to the device. */
    public void sendDpsByApi(String pipelineName, String dps, IResultCallback callback) {
        Map<String, Object> postData = new HashMap<>();
        postData.put("devId", devId);
        postData.put("dps", dps);
        deviceBusiness.sendApiRequest("tuya.m.device.dp.publish", "1.0", postData, Boolean.class, true,
                new ResultCallbackListener4(this, callback));
    }

    /** Asks the device for the data points a command names (a JSON object by dp id); its report answers. */
    public void query(String command, IResultCallback callback) {
        JSONObject dps = JSONObject.parseObject(command);
        dpController.getDpList(dps == null ? null : new ArrayList<>(dps.keySet()), callback);
    }

    /** Asks a device (the one it is reached through, with its node) to report the data points given. */
    public void getInitiativeQueryDpsInfo(String targetId, List<String> nodeIds, List<Integer> dps, IResultCallback callback) {
        List<String> dpIds = new ArrayList<>();
        for (Integer dp : dps) {
            dpIds.add(String.valueOf(dp));
        }
        new TuyaDpController(targetId, nodeIds.isEmpty() ? null : nodeIds.get(0)).getDpList(dpIds, callback);
    }

    /** Takes the device out of its home (a reset that is no factory reset). */
    public void removeDevice(IResultCallback callback) {
        if (isDeviceRemoved()) {
            callback.onError("11002", "device is removed");
            return;
        }
        deviceBusiness.resetFactory(devId, false, new ResetFactoryListener(this, callback));
    }

    public void onDestroy() {
        deviceBusiness.onDestroy();
    }

    /** Hands a request's failure to the callback, if there is one. */
    static void fail(Object callback, BusinessResponse response) {
        if (callback instanceof IResultCallback) {
            ((IResultCallback) callback).onError(response.getErrorCode(), response.getErrorMsg());
        } else if (callback instanceof IGetDataPointStatCallback) {
            ((IGetDataPointStatCallback) callback).onError(response.getErrorCode(), response.getErrorMsg());
        } else if (callback instanceof IPropertyCallback) {
            ((IPropertyCallback<?>) callback).onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    public static class DataPointStatListener implements Business.ResultListener<DataPointStatBean> {
        public final DeviceCallback request;
        public final IGetDataPointStatCallback callback;

        public DataPointStatListener(DeviceCallback request, IGetDataPointStatCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onFailure(BusinessResponse response, DataPointStatBean result, String apiName) {
            fail(callback, response);
        }

        @Override
        public void onSuccess(BusinessResponse response, DataPointStatBean result, String apiName) {
            if (callback != null) {
                callback.onSuccess(result);
            }
        }
    }

    public static class PropertyListener implements Business.ResultListener<Map> {
        public final DeviceCallback request;
        public final IPropertyCallback<Map> callback;

        public PropertyListener(DeviceCallback request, IPropertyCallback<Map> callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onFailure(BusinessResponse response, Map result, String apiName) {
            fail(callback, response);
        }

        @Override
        public void onSuccess(BusinessResponse response, Map result, String apiName) {
            if (callback != null) {
                callback.onSuccess(result);
            }
        }
    }

    /** A new name the cloud took is the kept device's name too. */
    public static class RenameListener implements Business.ResultListener<Boolean> {
        public final DeviceCallback request;
        public final IResultCallback callback;
        public final String name;

        public RenameListener(DeviceCallback request, IResultCallback callback, String name) {
            this.request = request;
            this.callback = callback;
            this.name = name;
        }

        @Override
        public void onFailure(BusinessResponse response, Boolean result, String apiName) {
            fail(callback, response);
        }

        @Override
        public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
            DeviceBean deviceBean = DeviceManager.getInstance().getDev(request.devId);
            if (deviceBean != null) {
                deviceBean.setName(name);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    public static class SavePropertyListener implements Business.ResultListener<Boolean> {
        public final DeviceCallback request;
        public final IResultCallback callback;

        public SavePropertyListener(DeviceCallback request, IResultCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onFailure(BusinessResponse response, Boolean result, String apiName) {
            fail(callback, response);
        }

        @Override
        public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /** Once the icon file is uploaded, the device's name and its new icon are saved in the cloud. */
    public static class IconUploadListener implements IResultCallback {
        public final DeviceCallback request;
        public final IResultCallback callback;
        public final String name;
        public final String icon;

        public IconUploadListener(DeviceCallback request, IResultCallback callback, String name, String icon) {
            this.request = request;
            this.callback = callback;
            this.name = name;
            this.icon = icon;
        }

        @Override
        public void onError(String code, String error) {
            if (callback != null) {
                callback.onError(code, error);
            }
        }

        @Override
        public void onSuccess() {
            TuyaApiParams params = new ApiParams("tuya.m.device.update", "1.1");
            params.putPostData("devId", request.devId);
            params.putPostData("icon", icon);
            params.putPostData("name", name);
            request.deviceBusiness.asyncRequest(params, String.class, new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse response, String result, String apiName) {
                    IconUploadListener.this.onError(response.getErrorCode(), response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, String result, String apiName) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }
    }
}
