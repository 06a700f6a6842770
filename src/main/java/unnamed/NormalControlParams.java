package unnamed;

/**
 * A plain local control message: the device, its data, its local key, the frame type and the version of
 * the device's local protocol (lpv).
 */
public class NormalControlParams {
    private String devId;
    private Object data;
    private String localKey;
    private String lpv;
    private int type;

    public NormalControlParams setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public NormalControlParams setData(Object data) {
        this.data = data;
        return this;
    }

    public NormalControlParams setLocalKey(String localKey) {
        this.localKey = localKey;
        return this;
    }

    /** The version of the device's local protocol (the gateway's version). */
    public NormalControlParams setVersion(String version) {
        this.lpv = version;
        return this;
    }

    public NormalControlParams setType(int type) {
        this.type = type;
        return this;
    }

    public String getDevId() {
        return devId;
    }

    public Object getData() {
        return data;
    }

    public String getLocalKey() {
        return localKey;
    }

    public String getLpv() {
        return lpv;
    }

    public int getType() {
        return type;
    }
}
