/*
 * Receives doorbell events from the MQTT retain channel and passes them to registered listeners,
 * and also hands out the community visual-speak managers and loads device configuration. The
 * single instance registers its MQTT listener in the constructor, when the instance is first
 * created. Each protocol 101 message whose data.reqType is "dc_doorbell" goes to dispatchDoorbell.
 * That method turns the message's cloudParams into a TYDeviceMsgDataBean and a DeviceStatusCode,
 * then calls every listener in the shared list. Listeners must be registered before a message
 * arrives to receive it, because nothing is queued or replayed.
 */
package com.tuya.community.internal.sdk.android.visualspeak;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.visualspeak.api.IOnVisualSpeakDeviceCommunicationListener;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityAccessControl;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityCentralMachine;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityPublicMonitor;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak;
import com.tuya.community.android.visualspeak.bean.TYDeviceMsgDataBean;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceConfigLoader;
import unnamed.DeviceStatusCode;
import unnamed.Tracer;

/**
 * Process-wide implementation of ITuyaCommunityVisualSpeak, reachable only through getInstance
 * because the constructor is private. The listener list and MQTT registration live on this one
 * object, so every caller sees the same set of listeners.
 */
public class VisualSpeakManager implements ITuyaCommunityVisualSpeak {

    /**
     * Shared by register, unregister and dispatchDoorbell. The register method keeps entries
     * unique by equals, and dispatch walks them in registration order.
     */
    private final List<IOnVisualSpeakDeviceCommunicationListener> listeners = new ArrayList<>();

    /**
     * Filters raw MQTT messages before parsing anything deeper. A message passes only when it has
     * protocol 101, a non-null data object with a "data" key, and a "dc_doorbell" reqType. All
     * other messages are dropped silently.
     */
    private final ITuyaMqttRetainChannelListener mqttRetainListener = new ITuyaMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean bean) {
            // Protocol is checked first, so messages for other protocols never have their payload
            // read.
            if (bean.getProtocol() != 101 || bean.getData() == null || !bean.getData().containsKey("data")) {
                return;
            }
            JSONObject mqttDataJo = bean.getData().getJSONObject("data");
            // Each step is null-checked because the nested "data" value or its reqType may be
            // absent or JSON null. The isEmpty test below then also rejects an empty reqType
            // string.
            if (mqttDataJo != null && mqttDataJo.containsKey("reqType") && mqttDataJo.getString("reqType") != null) {
                String reqType = mqttDataJo.getString("reqType");
                if (TextUtils.isEmpty(reqType)) {
                    return;
                }
                // The message's dataId travels with the event as msgId. Listeners can use it to
                // tell one doorbell message from another.
                if (reqType.equals("dc_doorbell")) {
                    String msgId = bean.getDataId();
                    // Anything dispatchDoorbell throws is printed and swallowed, so the MQTT
                    // callback itself never throws. Examples are a missing cloudParams object, or
                    // a missing "type" whose null Integer fails to unbox to int. An exception
                    // thrown by a listener is caught here too.
                    try {
                        dispatchDoorbell(bean.getData(), msgId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Used only by loadDeviceConfig, for devices that the device plugin does not yet know locally.
     */
    private final DeviceConfigLoader deviceConfigLoader = new DeviceConfigLoader();
    /**
     * Set once in the constructor from PluginManager and may be null. When it is null, no MQTT
     * listener is registered and loadDeviceConfig does nothing, not even calling its callback.
     */
    private final ITuyaDevicePlugin devicePlugin;

    /**
     * Initialization-on-demand holder: the JVM runs this static block only on first access to
     * INSTANCE. That makes creation lazy and happen exactly once even with concurrent first calls
     * to getInstance.
     */
    private static class SingletonHolder {
        private static final VisualSpeakManager INSTANCE;

        static {
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.markStep(0);
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markStep(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            // Creating the instance here also registers the MQTT listener, so doorbell delivery
            // starts on the first getInstance call.
            INSTANCE = new VisualSpeakManager();
        }
    }

    /**
     * Returns the same object on every call. The first call triggers SingletonHolder's class
     * initialization.
     */
    public static VisualSpeakManager getInstance() {
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        return SingletonHolder.INSTANCE;
    }

    /**
     * Expects the full message data object, not its inner "data" object, so it reads "data" again
     * and re-checks reqType itself. Fields come from data.cloudParams: type chooses the status
     * code, deviceId and targetAddress give the device and room, and sn is stored as the bean's
     * sn. Missing keys become null fields, except type, whose absence throws.
     */
    private void dispatchDoorbell(JSONObject data, String msgId) {
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        JSONObject mqttDataJo;
        // If "data" were missing, mqttDataJo would be null and the next line would throw. The
        // caller's check on the "data" key guards this on the MQTT path.
        mqttDataJo = data.getJSONObject("data");
        if (mqttDataJo.containsKey("reqType") && "dc_doorbell".equals(mqttDataJo.getString("reqType"))) {
            JSONObject mqttCloudParamsJo = mqttDataJo.getJSONObject("cloudParams");
            // getInteger returns an Integer. Assigning it to int unboxes it, so a message without
            // "type" throws NullPointerException here, before any listener is called.
            int type = mqttCloudParamsJo.getInteger("type");
            String deviceId = mqttCloudParamsJo.getString("deviceId");
            // The "sn" value is kept in a variable named communityId but stored with setSn.
            String communityId = mqttCloudParamsJo.getString("sn");
            String roomId = mqttCloudParamsJo.getString("targetAddress");
            TYDeviceMsgDataBean dataBean = new TYDeviceMsgDataBean();
            dataBean.setDeviceId(deviceId);
            dataBean.setMsgId(msgId);
            dataBean.setSn(communityId);
            dataBean.setRoomId(roomId);
            // Linear search over the enum constants; the first one whose getValue() equals type
            // wins. If no constant matches, listeners get UNKNOWN, so an unrecognized type still
            // reaches them instead of being dropped. For example, a type equal to no constant's
            // value yields UNKNOWN with the other fields filled in.
            DeviceStatusCode codeEnum = DeviceStatusCode.UNKNOWN;
            DeviceStatusCode[] deviceStatusCodes = DeviceStatusCode.values();
            for (DeviceStatusCode deviceStatusCode : deviceStatusCodes) {
                if (type == deviceStatusCode.getValue()) {
                    codeEnum = deviceStatusCode;
                    break;
                }
            }
            // Every listener receives the same bean instance, so a listener that changes it
            // affects the listeners after it. If one listener throws, the loop stops and the
            // remaining listeners miss this message.
            for (IOnVisualSpeakDeviceCommunicationListener listener : listeners) {
                listener.receiveDeviceMessage(codeEnum, dataBean);
            }
        }
    }

    /**
     * Builds a new AccessControlImpl on each call rather than caching one, so callers holding
     * earlier results have separate objects.
     */
    @Override
    public ITuyaCommunityAccessControl getAccessControlManager() {
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        return new AccessControlImpl();
    }

    /**
     * Like the other manager getters, each call returns a fresh CentralMachineImpl.
     */
    @Override
    public ITuyaCommunityCentralMachine getCentralMachineManager() {
        CentralMachineImpl centralMachine = new CentralMachineImpl();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        return centralMachine;
    }

    /**
     * Each call returns a fresh PublicMonitorImpl; nothing is stored on the singleton.
     */
    @Override
    public ITuyaCommunityPublicMonitor getPublicMonitorManager() {
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.markStep(0);
        PublicMonitorImpl publicMonitor = new PublicMonitorImpl();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        return publicMonitor;
    }

    /**
     * Succeeds at once when the plugin's device instance already has deviceId. Otherwise it hands
     * deviceId, plus subId when present, to DeviceConfigLoader with the caller's callback. For
     * example, deviceId "a" with empty subId loads ["a"], and with subId "b" loads ["a", "b"].
     */
    @Override
    public void loadDeviceConfig(String deviceId, String subId, ITuyaCommunityCallback callback) {
        if (devicePlugin != null) {
            if (devicePlugin.getTuyaSmartDeviceInstance().getDev(deviceId) != null) {
                // Null is accepted only on this path. On the loader path the callback is passed
                // through unchanged, and its handling there belongs to DeviceConfigLoader.
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                ArrayList<String> deviceIds = new ArrayList<>();
                deviceIds.add(deviceId);
                // Only the sub-device id is optional. A null or empty deviceId is still added to
                // the list as given.
                if (!TextUtils.isEmpty(subId)) {
                    deviceIds.add(subId);
                }
                deviceConfigLoader.loadDevices(deviceIds, callback);
            }
        }
    }

    /**
     * Registering the same listener twice, judged by equals, leaves one entry, so it is not
     * notified twice per message.
     */
    @Override
    public void registerVisualSpeakCommunicationListener(IOnVisualSpeakDeviceCommunicationListener l) {
        // contains and add are two separate steps on a plain ArrayList, so the uniqueness check
        // holds only when calls are not concurrent.
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
    }

    @Override
    public void unRegisterVisualSpeakCommunicationListener(IOnVisualSpeakDeviceCommunicationListener l) {
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        // Null is ignored. Because register keeps entries unique, one remove call, which drops the
        // first equal entry, is enough to stop all notifications to that listener. Removing a
        // listener that was never registered does nothing.
        if (l != null) {
            listeners.remove(l);
        }
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markStep(0);
        Tracer.markStep(0);
        Tracer.mark();
    }

    /**
     * Runs only once, from SingletonHolder. Getting the device plugin from PluginManager and
     * registering mqttRetainListener on its MQTT channel is the only place doorbell delivery is
     * wired up. If either the plugin or the channel is null, no MQTT listener is registered and
     * listeners receive no doorbell messages.
     */
    private VisualSpeakManager() {
        this.devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (devicePlugin != null) {
            ITuyaMqttChannel mqttChannel = devicePlugin.getMqttChannelInstance();
            if (mqttChannel != null) {
                mqttChannel.registerMqttRetainChannelListener(mqttRetainListener);
            }
        }
    }

}
