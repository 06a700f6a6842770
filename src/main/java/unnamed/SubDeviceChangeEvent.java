package unnamed;

/** A sub-device joined (action 0), left (1) or changed (2) a home, mesh or gateway: posted on the SDK's event bus. */
public class SubDeviceChangeEvent {
    public long homeId;
    public String devId;
    public String subDevId;
    public int action;

    public SubDeviceChangeEvent(long homeId, String subDevId, int action) {
        this.homeId = homeId;
        this.subDevId = subDevId;
        this.action = action;
    }

    public SubDeviceChangeEvent(String devId, String subDevId, int action) {
        this.devId = devId;
        this.subDevId = subDevId;
        this.action = action;
    }

    public String getDevId() {
        return devId;
    }

    public String getSubDevId() {
        return subDevId;
    }

    public int getAction() {
        return action;
    }
}
