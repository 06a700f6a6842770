package unnamed;

/** A sub-device's relation to its mesh or gateway changed: the mesh's id, the device's and the kind of change; posted on the SDK's event bus. */
public class SubDeviceRelationEvent {
    private final String meshId;
    private final String devId;
    private final int type;

    public SubDeviceRelationEvent(String meshId, String devId, int type) {
        this.meshId = meshId;
        this.devId = devId;
        this.type = type;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getDevId() {
        return devId;
    }

    public int getType() {
        return type;
    }
}
