package com.tuya.community.android.visualspeak.listener;

import com.tuya.community.android.visualspeak.bean.DeviceCallDataBean;
import com.tuya.community.android.visualspeak.bean.DeviceMessageType;

/**
 * 介绍 可视对讲业务，呼叫监听
 */
public interface OnVisualSpeakCallListener {

    /**
     * 呼叫挂断，与可视对讲挂断一致
     * @param deviceMessageType 挂断的业务类型
     * @param deviceCallDataBean
     */
    void onHandup(DeviceMessageType deviceMessageType, DeviceCallDataBean deviceCallDataBean);

    /**
     * 设备呼叫
     * @param deviceCallDataBean
     */
    void onDeviceCall(DeviceCallDataBean deviceCallDataBean);

    /**
     * APP或者其他模块同步数据回来，应答Ta，需要隐藏可视对讲界面
     * @param deviceCallDataBean
     */
    void onAppOrDeviceAnswer(DeviceCallDataBean deviceCallDataBean);

}
