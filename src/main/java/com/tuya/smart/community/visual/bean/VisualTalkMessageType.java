/*
 * Lists talk message kinds, each tied to an int code, and turns a received int code back into its
 * constant through convertByType.
 */
package com.tuya.smart.community.visual.bean;

public enum  VisualTalkMessageType {
    /**
     * 未知
     */
    UNKOWN(-1),
    /**
     * 呼叫通话
     */
    DEVICE_CALL(1),
    /**
     * 接听通话
     */
    DEVICE_ANSWER(2),
    /**
     * app接听通话
     */
    APP_ANSWER(6),

    /**
     * 挂断通话，设备主动
     */
    DEVICE_HANGUP_DRIVE(3),
    /**
     * 通话超时，设备主动
     */
    DEVICE_HANGUP_TIMEOUT(4),
    /**
     * 挂断通话，设备被动
     */
    DEVICE_HANGUP_PASSIVE(5),

    /**
     * 呼叫超时，通话被动
     */
    CALL_TIMEOUT_HANGUP_PASSIVE(7),

    /**
     * 设备接听电话
     */
    PROPERTY_DEVICE_ANSWER(8),

    /**
     * 设备拒绝电话
     */
    PROPERTY_DEVICE_REJECT(9),

    /**
     * 设备挂断电话
     */
    PROPERTY_DEVICE_HANG_OFF(10),

    /**
     * 设备建立连接
     */
    PROPERTY_DEVICE_TALKING(13);


    /**
     * Code passed to each constant's constructor; convertByType does not read it but keeps its own
     * mapping of the same values.
     */
    private int type;

    VisualTalkMessageType(int type) {
        this.type = type;
    }

    /**
     * Any code without a case, such as 0, 11 or 12, falls to default and keeps the UNKOWN start
     * value, so callers never get null; for example 6 yields APP_ANSWER and 11 yields UNKOWN.
     */
    public static VisualTalkMessageType convertByType(int type) {
        VisualTalkMessageType result = UNKOWN;
        switch (type) {
            case 1:
                result = DEVICE_CALL;
                break;
            case 2:
                result = DEVICE_ANSWER;
                break;
            case 3:
                result = DEVICE_HANGUP_DRIVE;
                break;
            case 4:
                result = DEVICE_HANGUP_TIMEOUT;
                break;
            case 5:
                result = DEVICE_HANGUP_PASSIVE;
                break;
            case 6:
                result = APP_ANSWER;
                break;
            case 7:
                result = CALL_TIMEOUT_HANGUP_PASSIVE;
                break;

            case 8:
                result = PROPERTY_DEVICE_ANSWER;
                break;

            case 9:
                result = PROPERTY_DEVICE_REJECT;
                break;

            case 10:
                result = PROPERTY_DEVICE_HANG_OFF;
                break;

            // Codes jump from 10 to 13 here, matching the constants declared above.
            case 13:
                result = PROPERTY_DEVICE_TALKING;
                break;
            default:
                break;
        }
        return result;
    }
}
