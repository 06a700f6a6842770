package unnamed;

import com.tuya.community.android.visualspeak.bean.TYDeviceMsgDataBean;

/** A door station's call message (its type and data), posted to the open call screens. */
public class DeviceMessageEvent {
    private final DeviceStatusCode statusCode;
    private final TYDeviceMsgDataBean deviceMsgData;

    public DeviceMessageEvent(DeviceStatusCode statusCode, TYDeviceMsgDataBean deviceMsgData) {
        this.statusCode = statusCode;
        this.deviceMsgData = deviceMsgData;
    }

    public DeviceStatusCode getStatusCode() {
        return statusCode;
    }

    public TYDeviceMsgDataBean getDeviceMsgData() {
        return deviceMsgData;
    }
}
