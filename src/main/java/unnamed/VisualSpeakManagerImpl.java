/*
 * Process-wide intercom manager that turns cloud requests and incoming MQTT messages into
 * callbacks for app code. Request methods call VisualSpeakBusiness and forward failures as error
 * code and message, or successes as the result, skipping any null callback. Building the single
 * instance registers an MQTT retain-channel listener. That listener filters for intercom doorbell
 * messages, builds a DeviceCallDataBean, and notifies every registered OnVisualSpeakCallListener
 * by message type. onDestroy releases the request helper and unregisters the MQTT listener.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakManager;
import com.tuya.community.android.visualspeak.bean.DeviceCallDataBean;
import com.tuya.community.android.visualspeak.bean.DeviceMessageType;
import com.tuya.community.android.visualspeak.bean.VisualSpeakDeviceBean;
import com.tuya.community.android.visualspeak.listener.OnVisualSpeakCallListener;
import com.tuya.smart.community.visual.bean.VisualTalkMessageType;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.ArrayList;
import java.util.List;

public class VisualSpeakManagerImpl implements ITuyaCommunityVisualSpeakManager {


    /**
     * Log tag used by the MQTT handler.
     */
    private static final String TAG = VisualSpeakManagerImpl.class.getName();
    private VisualSpeakBusiness visualSpeakBusiness;
    /**
     * Listeners are notified in registration order on whatever thread delivers the MQTT message.
     */
    private List<OnVisualSpeakCallListener> listeners = new ArrayList<>();



    public static VisualSpeakManagerImpl getInstance(){
        return VisualSpeakManagerHolder.INSTANCE;
    }

    /**
     * The holder is loaded on the first getInstance call, and JVM class initialisation runs the
     * private constructor exactly once.
     */
    static class VisualSpeakManagerHolder {
        private static final VisualSpeakManagerImpl INSTANCE = new VisualSpeakManagerImpl();
    }

    private VisualSpeakManagerImpl() {
        visualSpeakBusiness = new VisualSpeakBusiness();
        // Field initialisers run before this body, so mqttListener is already set here. The
        // listener stays registered from the first getInstance until onDestroy.
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(mqttListener);

    }

    @Override
    public void getVisualSpeakDeviceList(String projectId, String devId, final ITuyaCommunityResultCallback<ArrayList<VisualSpeakDeviceBean>> resultCallback) {
        visualSpeakBusiness.getCallList(projectId, devId, new Business.ResultListener<ArrayList<VisualSpeakDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<VisualSpeakDeviceBean> visualSpeakDeviceBeans, String apiName) {
                if(resultCallback != null){
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<VisualSpeakDeviceBean> visualSpeakDeviceBeans, String apiName) {
                if(resultCallback != null){
                    resultCallback.onSuccess(visualSpeakDeviceBeans);
                }
            }
        });
    }

    @Override
    public void getVisualSpeakDeviceStatus(String deviceId, String projectId, String roomId, String sn, final ITuyaCommunityResultCallback<DeviceMessageType> resultCallback) {
        visualSpeakBusiness.getConversationStatus(deviceId, projectId, roomId, sn, new Business.ResultListener<VisualTalkStatus>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, VisualTalkStatus visualTalkStatus, String apiName) {
                if(resultCallback != null){
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, VisualTalkStatus visualTalkStatus, String apiName) {
                DeviceMessageType type = null;
                if(visualTalkStatus != null) {
                    // A null or empty status maps to type 0, and a numeric string such as "2" maps
                    // through convertByType(2). A non-numeric string makes Integer.valueOf throw
                    // inside this callback. A null status bean reaches the callback as a null
                    // type.
                    type = DeviceMessageType.convertByType(
                            TextUtils.isEmpty(visualTalkStatus.getConversationStatus()) ?
                                    0 : Integer.valueOf(visualTalkStatus.getConversationStatus()));
                }
                if(resultCallback != null){
                    resultCallback.onSuccess(type);
                }
            }
        });
    }

    @Override
    public void registerVisualSpeakCallListener(OnVisualSpeakCallListener onVisualSpeakCallListener) {
        // contains uses equals, so registering the same listener twice keeps a single entry and it
        // is notified once per message.
        if(!listeners.contains(onVisualSpeakCallListener)){
            listeners.add(onVisualSpeakCallListener);
        }
    }

    @Override
    public void unRegisterVisualSpeakCallListener(OnVisualSpeakCallListener onVisualSpeakCallListener) {
        // Removing a listener that was never registered leaves the list unchanged.
        listeners.remove(onVisualSpeakCallListener);
    }

    @Override
    public void openDoor(String whDeviceId, String projectId, String devId, final ITuyaCommunityCallback resultCallback) {
        visualSpeakBusiness.openDoor(whDeviceId, projectId, devId, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String apiName) {
                if(resultCallback != null){
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String apiName) {
                if(resultCallback != null){
                    // The response body is ignored; only success is reported.
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void visualSpeakReject(String projectId, String devId, String deviceId, String sn, final ITuyaCommunityCallback resultCallback) {
        visualSpeakBusiness.rejectCall(projectId, devId, deviceId ,sn, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String s, String apiName) {
                if(resultCallback != null){
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String s, String apiName) {
                if(resultCallback != null){
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if(visualSpeakBusiness != null){
            // After this the instance still exists but no longer receives MQTT messages.
            // getInstance returns the same object and does not run the constructor again, so the
            // listener is not registered again.
            visualSpeakBusiness.onDestroy();
        }
        TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttListener);
    }

    private ITuyaMqttRetainChannelListener mqttListener = new ITuyaMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean mqttMessageBean) {

            if(mqttMessageBean.getProtocol() != 101){//对讲协议是101
                return;
            }
            JSONObject poJo = mqttMessageBean.getData();
            if(poJo == null){
                return;
            }
            // The message's dataId becomes the msgId on the bean handed to listeners.
            String topicId = mqttMessageBean.getDataId();
            // A missing "data" or "cloudParams" object, or a missing type, raises an exception. It
            // is caught and printed here, so one malformed message does not escape the MQTT
            // callback.
            try {
                handleDoorbellMessage(poJo, topicId);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        private void handleDoorbellMessage(JSONObject poJo, String msgId) {
            JSONObject dataObj = poJo.getJSONObject("data");
            // Only messages with reqType "dc_doorbell" are handled; all others are dropped.
            if (!dataObj.containsKey("reqType")) {
                return;
            }
            String reqType = dataObj.getString("reqType");
            if (!"dc_doorbell".equals(reqType)) {
                return;
            }
            JSONObject cloudParams = dataObj.getJSONObject("cloudParams");
            // getInteger returns an Integer that is unboxed to int, so a missing type throws and
            // is caught by the caller.
            int type = cloudParams.getInteger("type");
            String deviceId = cloudParams.getString("deviceId");
            String sn = cloudParams.getString("sn");
            String targetAddress = cloudParams.getString("targetAddress");
            L.d(TAG, "handleMessage：" + cloudParams.toJSONString());
            // Calls from devices absent from the SDK's local device data are logged and dropped,
            // so no listener hears about them.
            if(TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId) == null){
                L.e(TAG, "cannot find device info");
                return;
            }
            DeviceCallDataBean dataBean = new DeviceCallDataBean();
            dataBean.setDevId(deviceId);
            dataBean.setSn(sn);
            dataBean.setTargetAddress(targetAddress);
            dataBean.setMsgId(msgId);

            // The numeric type picks the event. Unknown types reach the default branch and are
            // ignored.
            switch (VisualTalkMessageType.convertByType(type)) {
                case DEVICE_CALL:
                    // Only incoming device calls are flagged as coming from MQTT.
                    dataBean.setFromMqtt(true);
                    for (OnVisualSpeakCallListener listener : listeners) {
                        listener.onDeviceCall(dataBean);
                    }
                    break;
                case APP_ANSWER:
                case DEVICE_ANSWER:
                    for (OnVisualSpeakCallListener listener : listeners) {
                        listener.onAppOrDeviceAnswer(dataBean);
                    }
                    break;
                case DEVICE_HANGUP_PASSIVE:
                case DEVICE_HANGUP_DRIVE:
                case DEVICE_HANGUP_TIMEOUT:
                case CALL_TIMEOUT_HANGUP_PASSIVE:
                    for (OnVisualSpeakCallListener listener : listeners) {
                        // The raw type is converted again with DeviceMessageType so listeners can
                        // tell the four hang-up kinds apart.
                        listener.onHandup(DeviceMessageType.convertByType(type), dataBean);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
