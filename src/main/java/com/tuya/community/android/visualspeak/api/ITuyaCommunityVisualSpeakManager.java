package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.bean.DeviceMessageType;
import com.tuya.community.android.visualspeak.bean.VisualSpeakDeviceBean;
import com.tuya.community.android.visualspeak.listener.OnVisualSpeakCallListener;

import java.util.ArrayList;

/**
 * Operations for door-station intercom calls; results arrive through callbacks rather than return
 * values.
 */
public interface ITuyaCommunityVisualSpeakManager {


    /**
     * 获取可视对讲设备列表
     * @param projectId
     * @param roomId
     * @param resultCallback
     */
    void getVisualSpeakDeviceList(String projectId, String roomId, ITuyaCommunityResultCallback<ArrayList<VisualSpeakDeviceBean>> resultCallback);


    /**
     * 查询门口机状态
     * @param projectId
     * @param devId
     * @param sessionId
     * @param callId
     * @param resultCallback
     */
    void getVisualSpeakDeviceStatus(String projectId, String devId, String sessionId, String callId, ITuyaCommunityResultCallback<DeviceMessageType> resultCallback);


    /**
     * 注册门口机呼叫的监听,设备呼叫，呼叫超时，通话中挂断等消息返回
     * @param onVisualSpeakCallListener
     */
    void registerVisualSpeakCallListener(OnVisualSpeakCallListener onVisualSpeakCallListener);
    /**
     * 注销门口机呼叫的监听
     * @param onVisualSpeakCallListener
     */
    void unRegisterVisualSpeakCallListener(OnVisualSpeakCallListener onVisualSpeakCallListener);


    /**
     * 开门
     * @param projectId
     * @param devId
     * @param sessionId 可以不传
     * @param callback
     */
    void openDoor(String projectId, String devId, String sessionId, ITuyaCommunityCallback callback);

    /**
     * 挂断可视对讲设备的呼叫
     * @param projectId 项目id
     * @param devId 设备ID
     * @param callId 呼叫ID 可以不传
     * @param sessionId 会话ID
     * @param callback 回调
     */
    void visualSpeakReject(String projectId, String devId, String callId, String sessionId, ITuyaCommunityCallback callback);

    /**
     * 销毁插件
     */
    public void onDestroy();

}
