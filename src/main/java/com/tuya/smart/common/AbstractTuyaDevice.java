/*
 * Implements the ITuyaDevice operations for one device id, which subclasses complete. Most calls
 * do one of two things. Some build a cloud request from ApiParams and send it through the shared
 * DeviceCallback's deviceBusiness, with a listener that reports back to the caller. Others
 * delegate straight to that DeviceCallback or to its dpController. Publishing data points first
 * validates them against the device schema, then chains one communication pipeline per mode in the
 * device's cached response and hands the data to the head of that chain. onDestroy releases the
 * DeviceCallback and any warning handler.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.sdk.device.bean.StorageSign;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.api.IGetDataPointStatCallback;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.device.bean.DataPointStatBean;
import com.tuya.smart.android.device.enums.DataPointTypeEnum;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.api.IWarningMsgListener;
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IDeviceListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class AbstractTuyaDevice implements ITuyaDevice {

    /**
     * Id this object was built for; every lookup and request below uses it, and the DeviceCallback
     * is created with the same value.
     */
    public final String deviceId;
    /**
     * Per-device helper created in the constructor; methods read its devId, deviceBusiness and
     * dpController and ask isDeviceRemoved before sending requests, so it must stay non-null while
     * the object is in use.
     */
    public DeviceCallback deviceRequest;
    /**
     * Set at most once by registerWarnMessageListener and null until then, which is why onDestroy
     * checks it before unregistering it from the SDK event bus.
     */
    public WarningMsgDispatcher warnMessageHandler;

    public AbstractTuyaDevice(String devId) {
        deviceId = devId;
        deviceRequest = new DeviceCallback(TuyaSmartSdk.getApplication(), devId);
    }

    @Override
    public void registerUpgradeStatusListener(ITuyaDeviceUpgradeStatusCallback callback) {
    }

    @Override
    public void getDataPointStat(DataPointTypeEnum type, long startTime, int timeType, String dpId, IGetDataPointStatCallback callback) {
        // A removed device is reported as 11002 before any date handling or request building.
        DeviceCallback request = deviceRequest;
        // The callback may be null, so it is checked before reporting a removed device.
        if (request.isDeviceRemoved()) {
            if (callback != null) {
                callback.onError("11002", "device is removed");
            }
            return;
        }
        // The start time is formatted with a fixed-width pattern so its fields can be cut out by
        // character position below; a null result stops the call with TIME_ERROR.
        String date = TuyaUtil.formatDate(startTime, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            if (callback != null) {
                callback.onError("TIME_ERROR", "TIME_ERROR");
            }
            return;
        }
        int dpIdValue = 0;
        // With the pattern yyyy-MM-dd HH:mm:ss, characters 0-4 hold the year, 5-7 the month, 8-10
        // the day and 11-13 the hour; for example, a time in the 14:00 hour yields hour "14".
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        String day = date.substring(8, 10);
        String hour = date.substring(11, 13);
        try {
            dpIdValue = Integer.parseInt(dpId);
        } catch (Exception ignored) {
            // a non-numeric dpId is sent as 0
        }
        Business business = request.deviceBusiness;
        String devId = request.devId;
        DeviceCallback.DataPointStatListener listener = new DeviceCallback.DataPointStatListener(request, callback);
        // The device id is sent both as gwId and devId, timeType goes out as the number field and
        // the statistic type is fixed to sum; the response is parsed as DataPointStatBean and
        // handed to the listener.
        TuyaApiParams params = new ApiParams("m.smart.datapoint.stat", "1.0");
        params.putPostData("gwId", devId);
        params.putPostData("devId", devId);
        params.putPostData("type", type.getType());
        params.putPostData("year", year);
        params.putPostData("month", month);
        params.putPostData("hour", hour);
        params.putPostData("day", day);
        params.putPostData("number", timeType);
        params.putPostData("dpId", dpIdValue);
        params.putPostData("statType", "sum");
        business.asyncRequest(params, DataPointStatBean.class, listener);
    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> callback) {
        DeviceCallback request = deviceRequest;
        String devId = request.devId;
        if (request.isDeviceRemoved()) {
            callback.onError("11002", "device is removed");
            return;
        }
        Business business = request.deviceBusiness;
        DeviceCallback.PropertyListener listener = new DeviceCallback.PropertyListener(request, callback);
        // The property map comes back untyped as a Map through PropertyListener; the request is
        // marked as requiring a session.
        TuyaApiParams params = new ApiParams("s.m.dev.property.get", "1.0");
        params.putPostData("gwId", devId);
        params.putPostData("devId", devId);
        params.setSessionRequire(true);
        business.asyncRequest(params, Map.class, listener);
    }

    @Override
    public void getDp(String dpid, IResultCallback callback) {
        // A single dp id is wrapped in a one-element list so getDp and getDpList share the same
        // controller path.
        TuyaDpController controller = deviceRequest.dpController;
        ArrayList<String> dpList = new ArrayList<>();
        dpList.add(dpid);
        controller.getDpList(dpList, callback);
    }

    @Override
    public void getDpList(List<String> dpList, IResultCallback callback) {
        deviceRequest.dpController.getDpList(dpList, callback);
    }

    @Override
    public void getInitiativeQueryDpsInfoWithDpsArray(final List<Integer> dps, final IResultCallback callback) {
        // The device is looked up in the DeviceManager cache; an unknown id ends the call before
        // any query is sent.
        final DeviceBean mDeviceBean = DeviceManager.getInstance().getDev(deviceId);
        // An unknown device is reported as removed.
        if (mDeviceBean == null) {
            callback.onError("11002", "device is removed");
            return;
        }

        String devId = deviceId;

        long devAttribute = 0l;
        ArrayList<String> nodeIds = new ArrayList<>();

        // When the device names a communication id different from its own, the query is routed to
        // that device: its attribute decides support, its id becomes the target and this device's
        // node id, if set, is passed along. Otherwise the device's own attribute and id are used
        // with an empty node list.
        if (!TextUtils.isEmpty(mDeviceBean.getCommunicationId()) && !TextUtils.equals(deviceId, mDeviceBean.getCommunicationId())) {
            DeviceBean communication = DeviceManager.getInstance().getDev(mDeviceBean.getCommunicationId());
            if (communication == null) {
                callback.onError("11002", "device is removed");
                return;
            }
            devAttribute = communication.getDevAttribute();
            devId = mDeviceBean.getCommunicationId();
            if (!TextUtils.isEmpty(mDeviceBean.getNodeId())) {
                nodeIds.add(mDeviceBean.getNodeId());
            }
        } else {
            devAttribute = mDeviceBean.getDevAttribute();
        }

        // Support depends on bit 0x02 of the chosen attribute: attribute 3 passes (3 & 2 = 2),
        // attribute 4 fails (4 & 2 = 0).
        boolean isSupported = (devAttribute & 0x02) != 0;
        if (!isSupported) {
            callback.onError("data error", "device is not support");
            return;
        }

        deviceRequest.getInitiativeQueryDpsInfo(devId, nodeIds, dps, callback);
    }

    @Override
    public boolean isMqttConnect() {
        return DeviceManager.getInstance().isMqttConnected();
    }

    @Override
    public void onDestroy() {
        deviceRequest.onDestroy();
        // The handler is also cut off from its listener, so no warning reaches the caller after
        // destruction.
        if (warnMessageHandler != null) {
            TuyaSdk.getEventBus().unregister(warnMessageHandler);
            warnMessageHandler.listener = null;
        }
    }

    @Override
    public void publishCommands(Map<String, Object> commands, final IResultCallback callback) {
        // Commands keyed by dp code are converted to dp ids for this device, serialized to JSON
        // and then sent through the pipeline-based publishDps.
        DpCodeConverter converter = new DpCodeConverter();
        Map<String, Object> converterCodeToIdMap = converter.convertCodeToIdMap(commands, deviceId);
        String scheme = JSONObject.toJSONString(converterCodeToIdMap);
        // A null or empty converted map is reported as 11010 and nothing is published.
        if (converterCodeToIdMap == null || converterCodeToIdMap.isEmpty()) {
            callback.onError("11010", "Not supported by current product.");
        } else {
            publishDps(scheme, callback);
        }
    }

    @Override
    public void publishDps(String data, IResultCallback callback) {
        L.i("AbsTuyaDevice", "dps: " + data);
        // The JSON is parsed into an insertion-ordered map for schema validation; a failed
        // validation reports 11001 with no message and publishes nothing.
        LinkedHashMap dpSchema = JSONObject.parseObject(data, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        if (!TuyaCommonUtils.validateDeviceSchema(deviceId, dpSchema)) {
            if (callback != null) {
                callback.onError("11001", null);
            }
            return;
        }

        // Without a cached response the mode list is empty, no pipeline is built and the caller
        // gets 11005.
        DeviceRespBean deviceRespBean = DeviceManager.getInstance().getDeviceResp(deviceId);
        List<DeviceRespBean.CommunicationModuleT> modulating = deviceRespBean != null
                ? deviceRespBean.getCommunication().getCommunicationModes() : new ArrayList<>();

        // Chain one channel per reported communication mode; the first one handles the publish.
        TuyaCommPipeline forwardChannel = null;
        TuyaCommPipeline deviceConsole = null;
        for (DeviceRespBean.CommunicationModuleT modulateType : modulating) {
            // Mode types that CommunicationEnum does not recognise are skipped without breaking
            // the chain.
            CommunicationEnum e = CommunicationEnum.getEnum(modulateType.getType());
            if (e == null) {
                continue;
            }

            TuyaCommPipeline tuyaCommPipeline;
            // The channel class is chosen by the enum constant's ordinal; an ordinal outside 0-5
            // yields no channel.
            switch (e.ordinal()) {
                case 0:
                    tuyaCommPipeline = new MqttDeviceChannel(deviceId, deviceRequest);
                    break;
                case 1:
                    tuyaCommPipeline = new LanDeviceController(deviceId, deviceRequest);
                    break;
                case 2:
                    tuyaCommPipeline = new TuyaBleDevice(deviceId, deviceRequest);
                    break;
                case 3:
                    tuyaCommPipeline = new HttpCommunicationChannel(deviceId, deviceRequest);
                    break;
                case 4:
                    tuyaCommPipeline = new TuyaMeshConnection(deviceId, deviceRequest);
                    break;
                case 5:
                    tuyaCommPipeline = new SigmeshDevice(deviceId, deviceRequest);
                    break;
                default:
                    tuyaCommPipeline = null;
                    break;
            }

            // forwardChannel stays the head and deviceConsole tracks the tail. For modes with
            // ordinals 1, 0 and 2, the chain is LanDeviceController, then MqttDeviceChannel, then
            // TuyaBleDevice.
            if (forwardChannel == null) {
                forwardChannel = tuyaCommPipeline;
                deviceConsole = null;
            } else if (deviceConsole == null) {
                forwardChannel.nextPipeline = tuyaCommPipeline;
                deviceConsole = tuyaCommPipeline;
            } else {
                deviceConsole.nextPipeline = tuyaCommPipeline;
                deviceConsole = tuyaCommPipeline;
            }
        }

        if (forwardChannel != null) {
            // Only the head receives the data; any use of the later links goes through its
            // nextPipeline.
            forwardChannel.publishDps2(data, callback);
        } else {
            if (callback != null) {
                callback.onError("11005", "send error");
            }
        }
    }

    @Override
    public void queryData(String cmd, IResultCallback callback) {
        deviceRequest.query(cmd, callback);
    }

    @Override
    public void registerDeviceListener(final IDeviceListener deviceListener) {
        // Wraps the caller's listener so dp updates arrive keyed by dp code rather than dp id; the
        // other events pass through unchanged.
        registerDevListener(new IDevListener() {
            @Override
            public void onDevInfoUpdate(String devId) {
                deviceListener.onDevInfoUpdate(devId);
            }

            @Override
            public void onDpUpdate(String devId, String dpStr) {
                L.d("AbsTuyaDevice", "onDpUpdate dpIdStr: " + dpStr);
                DpCodeConverter converter = new DpCodeConverter();
                // Each update string is converted separately against this device's schema before
                // it reaches the caller.
                Map<String, Object> convertIdToCodeMap = converter.convertIdToCodeMap(dpStr, deviceId);
                deviceListener.onDpUpdate(devId, convertIdToCodeMap);
            }

            @Override
            public void onRemoved(String devId) {
                deviceListener.onRemoved(devId);
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                deviceListener.onStatusChanged(devId, online);
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                deviceListener.onNetworkStatusChanged(devId, status);
            }
        });
    }

    @Override
    public void registerWarnMessageListener(IWarningMsgListener warningListener) {
        // Only the first registered listener is kept; later calls return without replacing it,
        // even when a different listener is passed.
        if (warnMessageHandler != null) {
            return;
        }
        warnMessageHandler = new WarningMsgDispatcher(warningListener);
    }

    @Override
    public void removeDevice(IResultCallback callback) {
        deviceRequest.removeDevice(callback);
    }

    @Override
    public void renameDevice(final String name, IResultCallback callback) {
        DeviceCallback request = deviceRequest;
        String devId = deviceId;
        if (request.isDeviceRemoved()) {
            callback.onError("11002", "device is removed");
            return;
        }
        Business business = request.deviceBusiness;
        // RenameListener gets the new name alongside the callback; the server reply is parsed as a
        // Boolean.
        DeviceCallback.RenameListener listener = new DeviceCallback.RenameListener(request, callback, name);
        TuyaApiParams params = new ApiParams("tuya.m.device.name.update", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        params.putPostData("name", name);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void resetFactory(IResultCallback callback) {
        DeviceCallback request = deviceRequest;
        if (request.isDeviceRemoved()) {
            callback.onError("11002", "device is removed");
            return;
        }
        // The reset goes through deviceBusiness with the device id and a true flag, and the result
        // is reported through ResetFactoryListener.
        request.deviceBusiness.resetFactory(request.devId, true, new ResetFactoryListener(request, callback));
    }

    @Override
    public void saveDeviceProperty(String code, String property, final IResultCallback callback) {
        DeviceCallback request = deviceRequest;
        String devId = request.devId;
        if (request.isDeviceRemoved()) {
            callback.onError("11002", "device is removed");
            return;
        }
        Business business = request.deviceBusiness;
        DeviceCallback.SavePropertyListener listener = new DeviceCallback.SavePropertyListener(request, callback);
        // The property is saved as a code and value pair for this device within a session-marked
        // request; the reply is parsed as a Boolean.
        TuyaApiParams params = new ApiParams("s.m.dev.property.save", "1.0");
        params.putPostData("gwId", devId);
        params.putPostData("devId", devId);
        params.putPostData("code", code);
        params.putPostData("value", property);
        params.setSessionRequire(true);
        business.asyncRequest(params, Boolean.class, listener);
    }

    /**
     * update device icon
     *
     * @param filePath local icon file
     */
    @Override
    public void updateIcon(File filePath, final IResultCallback callback) {
        // Both the cached device and its product bean must exist, and the icon file must be
        // present on disk, before anything is requested.
        DeviceBean deviceBean = DeviceManager.getInstance().getDev(deviceId);
        if (null == deviceBean || null == deviceBean.getProductBean()) {
            callback.onError("11002", "no such device.");
            return;
        }
        DeviceCallback request = deviceRequest;
        String name = deviceBean.name;
        if (filePath == null || !filePath.exists()) {
            callback.onError("-1", "icon file is not exist");
            return;
        }
        // The upload name is a random UUID with its dashes removed plus ".png", giving 32 hex
        // characters and the extension whatever the source file's format.
        String fileName = UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        DeviceBusiness business = request.deviceBusiness;
        DeviceCallback.IconUploadListener iconListener = new DeviceCallback.IconUploadListener(request, callback, name, fileName);
        // The signed-upload request is answered through StorageSignListener. That listener holds
        // the business, the file and the icon listener, which carries the device name and the
        // generated file name.
        StorageSignListener signListener = new StorageSignListener(business, iconListener, filePath);
        TuyaApiParams params = new ApiParams("tuya.m.storage.upload.sign", "2.0");
        params.setSessionRequire(true);
        params.putPostData("uploadFileName", fileName);
        params.putPostData("type", "image");
        params.putPostData("method", "PUT");
        params.putPostData("biz", "DEVICE_ICON");
        business.asyncRequest(params, StorageSign.class, signListener);
    }

    @Override
    public void publishDps(String protocol, TYDevicePublishModeEnum mode, IResultCallback resultCallback) {
        // The mode is chosen by ordinal. Ordinal 0 needs intranet control and otherwise reports
        // 10201. Ordinal 1 needs an MQTT connection and otherwise reports 10202. Ordinal 2 uses
        // the pipeline chain. Ordinals 3 and 4 call publishDpsWithMode with an empty first
        // argument and false or true. Any other ordinal returns without calling back.
        switch (mode.ordinal()) {
            case 0:
                if (deviceRequest.isIntranetControl()) {
                    deviceRequest.intranetControl(protocol, resultCallback);
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError("10201", "device is not in intranet online");
                    }
                }
                break;
            case 1:
                if (DeviceManager.getInstance().isMqttConnected()) {
                    deviceRequest.publishDpsCloud(protocol, resultCallback);
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError("10202", "device is not in cloud online");
                    }
                }
                break;
            case 2:
                publishDps(protocol, resultCallback);
                break;
            case 3:
                deviceRequest.publishDpsWithMode("", false, protocol, resultCallback);
                break;
            case 4:
                deviceRequest.publishDpsWithMode("", true, protocol, resultCallback);
                break;
            default:
                break;
        }
    }
}
