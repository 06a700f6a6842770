package unnamed;

import java.util.List;

/** A device MQTT message: which nodes of a mesh came on line and which went off, with the mesh's device id. */
public class MeshOnlineStatusBean {
    private final String meshId;
    private final List<String> online;
    private final List<String> offline;
    private final String devId;

    public MeshOnlineStatusBean(String meshId, List<String> online, List<String> offline, String devId) {
        this.meshId = meshId;
        this.online = online;
        this.offline = offline;
        this.devId = devId;
    }

    public String getMeshId() {
        return meshId;
    }

    public List<String> getOnline() {
        return online;
    }

    public List<String> getOffline() {
        return offline;
    }

    public String getDevId() {
        return devId;
    }
}
