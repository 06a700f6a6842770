/*
 * Enumerates the call-control codes 3 to 7 that a door device or its peer can report: device
 * hangup, caller timeout, passive hangup, answer and callee timeout. Each constant stores its code
 * in type. convertByType turns a raw int code back into the enum.
 */
package com.tuya.community.android.visualspeak.bean;

public enum DeviceMessageType {
    //3设备主动挂断 驱动类型6
    DEVICE_HANGUP_DRIVE(3),
    //4呼叫超时挂断 呼叫发起方（App/webrtc）超时 驱动类型个取消呼叫参数一样，展示时候使用pushMessageType区分
    DEVICE_HANGUP_TIMEOUT(4),
    //5设备被动挂断  app非接听主动挂断 驱动类型5
    DEVICE_HANGUP_PASSIVE(5),
    //6App应答/监控设备 影藏电话按钮
    DEVICE_ANSWER(6),
    //7呼叫超时挂断 呼叫对象超时 驱动类型个取消呼叫参数一样，展示时候使用pushMessageType区分
    CALL_TIMEOUT_HANGUP_PASSIVE (7);

    /**
     * Holds the code each constant was built with. These codes match the case labels in
     * convertByType, so changing one here means changing the switch too.
     */
    private int type;


    DeviceMessageType(int type) {
        this.type = type;
    }


    /**
     * 根据类型，转化为枚举，未知类型默认为设备主动挂断
     * @param type
     * @return
     */
    public static DeviceMessageType convertByType(int type) {
        // The value is set to the default before the switch. Any code outside 3 to 7, for example
        // 0 or 8, therefore comes back as DEVICE_HANGUP_DRIVE rather than null.
        DeviceMessageType deviceMessageType = DEVICE_HANGUP_DRIVE;
        // The switch uses int literals rather than each constant's type field. A new constant is
        // not picked up here until a matching case is added.
        switch (type) {
            case 3:
                //设备挂了
                deviceMessageType = DEVICE_HANGUP_DRIVE;
                break;
            case 4:
                //呼叫超时挂断 发起方（App/webrtc）超时
                deviceMessageType = DEVICE_HANGUP_TIMEOUT;
                break;
            case 5:
                //app呼叫非接听挂断 呼叫发起方，设备被动挂断
                deviceMessageType = DEVICE_HANGUP_PASSIVE;
                break;
            case 6:
                //App应答/监控
                //部分老设备类型为6时，是通知App开始可视对讲，此时App与门口机直接获取P2P进行连接，进行通话，需要隐藏通话界面
                //部分新设备类型为6时，表示呼叫接听App接收到App呼叫的应答
                //App的消息通知，收到报文4，App需要结束呼叫
                //收到报文6，部分老设备不需要弹出视频界面，
                // 新设备需要展示视频监控界面，结束自己的通话，结束输出、输入的声音
                //挂点和外面提供接口只能传递直播
                deviceMessageType = DEVICE_ANSWER;
                break;
            //被动挂断 呼叫对象超时
            case 7:
                // Code 7 is the callee-side timeout, kept apart from code 4, the caller-side
                // timeout, so listeners can tell which side ran out of time.
                deviceMessageType = CALL_TIMEOUT_HANGUP_PASSIVE;
                break;
        }
        return deviceMessageType;
    }
}
