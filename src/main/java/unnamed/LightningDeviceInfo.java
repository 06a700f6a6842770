package unnamed;

/** A gateway's report (over MQTT) of a device its lightning search found: the gateway, and the device's MAC, product id and uuid. */
public class LightningDeviceInfo {
    private String mac;
    private String pid;
    private String uuid;
    private String serverId;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }
}
