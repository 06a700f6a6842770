/*
 * Asks the Wi-Fi gateways of the current home to connect to their Bluetooth child nodes, and sends
 * those gateways a heartbeat over MQTT. onUserLogin registers a family-detail observer and a home
 * change listener and starts the heartbeat. Each family detail replaces the stored HomeBean and
 * sends one CONNECT task per gateway with the node ids of its Bluetooth children, and a server
 * reconnect repeats this for the stored home. The heartbeat fires one second after it starts and
 * then every minute on the main-looper handler. onUserLogout clears the handler and unregisters
 * both listeners but keeps the stored home.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum GatewayServiceExecutor {
    INSTANCE;
    /**
     * 用户退出
     */
    public void onUserLogout() {
        L.d(TAG, "onUserLogout() called");
        // Removes every pending runnable on the handler, which stops the heartbeat because the
        // heartbeat only reschedules itself from inside its own run.
        handler.removeCallbacksAndMessages(null);
        unregisterFamilyDetailObserver();
    }
    
    /**
     * 用户登录
     */
    public void onUserLogin() {
        L.d(TAG, "onUserLogin() called");
        registerFamilyDetailObserver();
        // The first tick reads homeBean; while no family detail has arrived it is null and no
        // gateway gets a heartbeat.
        startHeartBeat();
    }
    
    private static final String TAG = "GatewayServiceExecutor";
    /**
     * 60,000 ms, so one heartbeat per minute after the first.
     */
    public static final  int     HEART_BEAT_TIME  = 1000 * 60;
    /**
     * Passed as the protocol argument of every MQTT message sent from this class.
     */
    public static final  int     MQTT_PROTOCOL_RAW = 28;
    /**
     * Bound to the main looper, so each heartbeat tick and its MQTT sends run on the UI thread.
     */
    private              Handler handler           = new Handler(Looper.getMainLooper());
    /**
     * Last home given by the family observer; the reconnect handler and every heartbeat tick read
     * it, and logout does not clear it.
     */
    private              HomeBean homeBean         = null;
    
    private             OnFamilyDetailObserver familyDetailObserver = new OnFamilyDetailObserver() {
        @Override
        public void onFamilyDetail(HomeBean bean) {
            L.d(TAG, "onGetCurrentFamilyDetail() called with: homeBean = [" + bean + "]");
            // The heartbeat is started only when no home is stored yet, as with the first detail;
            // later details do not restart it.
            if (homeBean == null) {
                startHeartBeat();
            }
            homeBean = bean;
            connectGatewaysForHome(bean);
        }
    };
    
    private ITuyaHomeChangeListener homeChangeListener = new ITuyaHomeChangeListener() {
        @Override
        public void onHomeAdded(long homeId) {
        }
    
        @Override
        public void onHomeInfoChanged(long homeId) {
        
        }
    
        @Override
        public void onHomeRemoved(long gid) {
        
        }
    
        @Override
        public void onHomeInvite(long homeId, String homeName) {
        
        }
    
        @Override
        public void onServerConnectSuccess() {
            L.i(TAG, "onServerConnectSuccess: ");
            // When the server connection comes back, the gateways of the stored home are asked to
            // connect again; nothing is sent if no home is stored.
            connectGatewaysForHome(homeBean);
        }
    
        @Override
        public void onSharedDeviceList(List<DeviceBean> sharedDeviceList) {
        
        }
    
        @Override
        public void onSharedGroupList(List<GroupBean> sharedGroupList) {
        
        }
    };
    
    /***
     * 监听当前选择的家庭
     */
    public void registerFamilyDetailObserver() {
        L.d(TAG, "registerFamilyDetailObserver() called");
        // If the family service is not found, only the home change listener is registered.
        AbsFamilyService service = (AbsFamilyService) AppContextProvider.getService(AbsFamilyService.class.getName());
        if (service != null) {
            service.registerFamilyDetailObserver(familyDetailObserver);
        }
        
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(homeChangeListener);
    }
    
    /***
     * 暂停监听
     */
    public void unregisterFamilyDetailObserver() {
        L.d(TAG, "registerFamilyDetailObserver() called");
        AbsFamilyService service = (AbsFamilyService) AppContextProvider.getService(AbsFamilyService.class.getName());
        if (service != null) {
            service.unregisterFamilyDetailObserver(familyDetailObserver);
        }
        
        TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(homeChangeListener);
    }
    
    /**
     * 对家庭下的网关发现连接其它Mesh节点。
     *
     * @param bean 当前家庭的详细信息。
     */
    private void connectGatewaysForHome(HomeBean bean) {
        if (bean == null || bean.getDeviceList() == null) {
            return;
        }
        // Copied so that appending the shared devices leaves the HomeBean's own list unchanged.
        List<DeviceBean> nodeList = new ArrayList<>(bean.getDeviceList());
        if (nodeList == null) {
            nodeList = new ArrayList<>();
        }
        List<DeviceBean> sharedList = bean.getSharedDeviceList();
        if (sharedList != null) {
            nodeList.addAll(sharedList);
        }
        
        HashMap<String, List<String>> gatewayDevIdMap = new HashMap<>(); // 网关DevId映射 对应的节点nodeId集合
        for (DeviceBean nodeDevice : nodeList) {
            // Only Bluetooth nodes are grouped; all other devices are skipped.
            if (nodeDevice.isBluetooth()) {
                // The parent is looked up in the SDK's device data, so a node whose gateway is not
                // found there is skipped.
                DeviceBean parentBean = TuyaHomeSdk.getDataInstance().getDeviceBean(nodeDevice.getParentId());
                if (parentBean == null || parentBean.getProductBean() == null || !parentBean.getProductBean().hasWifi() || TextUtils.isEmpty(nodeDevice.getNodeId())) {
                    // 跳过没有可用Wi-Fi网关或nodeId为空的节点
                    continue;
                }
                // Groups node ids by gateway devId. For example, nodes n1 and n2 under gateway g
                // give the entry g to [n1, n2], which is sent as one CONNECT task.
                List<String> nodeIdList = gatewayDevIdMap.get(parentBean.getDevId());
                if (nodeIdList == null) {
                    nodeIdList = new ArrayList<>();
                }
                nodeIdList.add(nodeDevice.getNodeId());
                gatewayDevIdMap.put(parentBean.getDevId(), nodeIdList);
            }
        }
        Set<String> devKeys = gatewayDevIdMap.keySet();
        for (final String devKey : devKeys) {
            List<String> nodeIdList = gatewayDevIdMap.get(devKey);
            HashMap<String, Object> data = new HashMap<>();
            // Stored as a JSON string because sendGatewayConnectTask reads this key back with
            // JSONArray.parseArray.
            data.put("key_nodeId_list", JSON.toJSONString(nodeIdList));
            sendGatewayConnectTask(devKey, data, new IResultCallback() {
                @Override
                public void onError(java.lang.String code, java.lang.String error) {
                    L.d(TAG, "sendGatewayConnectTask onError() called key = " + devKey + ", code = [" + code + "], error = [" + error + "]");
                }
                
                @Override
                public void onSuccess() {
                    L.i(TAG, "sendGatewayConnectTask onSuccess: ");
                }
            });
        }
    }
    
    /**
     * 为网关发心跳包。
     *
     * @param gatewayDevId 网关Id
     */
    public void sendGatewayHeartBeat(String gatewayDevId, IResultCallback callback) {
        // Builds a message of code 100 whose data is {type: HEARTBEAT}.
        HashMap<String, Object> dpValue = new HashMap<>();
        HashMap<String, Object> data    = new HashMap<>();
        data.put("type", "HEARTBEAT");
        dpValue.put("code", 100);
        dpValue.put("data", data);
        TuyaHomeSdk.getMqttChannelInstance().sendDeviceMqttMessage(gatewayDevId, dpValue, MQTT_PROTOCOL_RAW, callback);
    }
    
    /**
     * 发送 connect 指令
     *
     * @param gatewayDevId 网关Id
     * @param data         其他参数
     */
    public void sendGatewayConnectTask(String gatewayDevId, HashMap<String, Object> data, IResultCallback callback) {
        L.d(TAG, "sendConnectTask() called with: devId = [" + gatewayDevId + "], data = " + data);
        List<String> nodeIds = null;
        // Zero means that no timeout field is sent.
        int timeout = 0;
        if (data != null) {
            try {
                if (data.containsKey("key_nodeId_list")) {
                    nodeIds = JSONArray.parseArray(String.valueOf(data.get("key_nodeId_list")), String.class);
                }
                if (data.containsKey("key_timeout")) {
                    timeout = (int) data.get("key_timeout");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        HashMap<String, Object> dpValue = new HashMap<>();
        HashMap<String, Object> modeData    = new HashMap<>();
        modeData.put("type", "CONNECT");
        // A missing, unparseable or empty node list reports an error to the callback and sends
        // nothing.
        if (nodeIds == null || nodeIds.size() <= 0) {
            if (callback != null) {
                callback.onError("error", "nodeId list is empty");
            }
            return;
        } else {
            // Gives data {type: CONNECT, nodeId: [ids], timeout: n}, where timeout is present only
            // if it is nonzero.
            modeData.put("nodeId", nodeIds);
            if (timeout != 0) {
                modeData.put("timeout", timeout);
            }
        }
        dpValue.put("code", 100);
        dpValue.put("data", modeData);
        TuyaHomeSdk.getMqttChannelInstance().sendDeviceMqttMessage(gatewayDevId, dpValue, MQTT_PROTOCOL_RAW, callback);
    }
    
    /**
     * 发送 disconnect 指令
     *
     * @param gatewayDevId 网关Id
     * @param data         其他参数
     */
    public void sendGatewayDisconnectTask(String gatewayDevId, HashMap<String, Object> data, IResultCallback callback) {
        List<String> nodeIds = null;
        if (data != null) {
            try {
                if (data.containsKey("key_nodeId_list")) {
                    nodeIds = JSONArray.parseArray(String.valueOf(data.get("key_nodeId_list")), String.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        HashMap<String, Object> dpValue = new HashMap<>();
        HashMap<String, Object> modeData    = new HashMap<>();
        modeData.put("type", "DISCONNECT");
        // As with the connect task, an empty or missing list reports an error and nothing is sent.
        if (nodeIds == null || nodeIds.size() <= 0) {
            if (callback != null) {
                callback.onError("error", "nodeId list is empty");
            }
            return;
        } else {
            modeData.put("nodeId", JSON.toJSONString(nodeIds));
        }
        dpValue.put("code", 100);
        dpValue.put("data", modeData);
        TuyaHomeSdk.getMqttChannelInstance().sendDeviceMqttMessage(gatewayDevId, dpValue, MQTT_PROTOCOL_RAW, callback);
    }
    
    /**
     * 启动发心跳包
     */
    private void startHeartBeat() {
        // Clears any earlier loop so that two calls never leave two heartbeats running; this also
        // drops every other callback queued on this handler.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                L.i(TAG, "gw: heartBeat ");
                // Rescheduled first, so the next tick is queued one minute after this one starts.
                handler.postDelayed(this, HEART_BEAT_TIME);
                // Reads homeBean at each tick, so a newly reported home's gateways get heartbeats
                // from the next tick on.
                Set<String> gatewayDevIds = getGatewayDevIds(homeBean);
                for (String devKey : gatewayDevIds) {
                    sendGatewayHeartBeat(devKey, new IResultCallback() {
                        @Override
                        public void onError(java.lang.String code, java.lang.String error) {
                            L.d(TAG, "sendGatewayHeartBeat onError() called key = " + devKey + ", code = [" + code + "], error = [" + error + "]");
                        }
                    
                        @Override
                        public void onSuccess() {
                            L.i(TAG, "sendGatewayHeartBeat onSuccess: ");
                        }
                    });
                }
            }
        }, 1000);
    }
    
    /**
     * 获取家庭下网关设备列表
     *
     * @param bean 家庭详情域对象
     */
    private HashSet<String> getGatewayDevIds(HomeBean bean) {
        // A missing home or device list gives an empty set, so that tick sends nothing.
        if (bean == null || bean.getDeviceList() == null) {
            return new HashSet<>();
        }
        // Uses only the home's own device list, not the shared devices, and does not require a
        // nodeId.
        List<DeviceBean> nodeList = bean.getDeviceList();
        HashSet<String> resultList = new HashSet<>();
        for (DeviceBean nodeDevice : nodeList) {
            if (nodeDevice.isBluetooth()) {
                DeviceBean parentBean = TuyaHomeSdk.getDataInstance().getDeviceBean(nodeDevice.getParentId());
                if (parentBean == null || parentBean.getProductBean() == null || !parentBean.getProductBean().hasWifi()) {
                    continue;
                }
                // A set, so a gateway with several Bluetooth children gets one heartbeat per tick.
                resultList.add(parentBean.getDevId());
            }
        }
        return resultList;
    }
    
}
