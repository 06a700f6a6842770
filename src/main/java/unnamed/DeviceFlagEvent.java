package unnamed;

/** A flag of a device's state (type 1) turned on or off: posted on the SDK's event bus. */
public class DeviceFlagEvent {
    public int type;
    public String devId;
    public boolean flag;

    public void setType(int type) {
        this.type = type;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
