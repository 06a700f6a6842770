package unnamed;

import java.util.List;

/** A device's or group's MQTT notice with its two data lists. */
public class MqttNotifyData {
    public final String devId;
    public final String groupId;
    public final List dataList;
    public final List extraList;

    public MqttNotifyData(String devId, String groupId, List dataList, List extraList) {
        this.devId = devId;
        this.groupId = groupId;
        this.dataList = dataList;
        this.extraList = extraList;
    }
}
