package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * A local control message with its frame numbers: the device, its data points, the version of its local
 * protocol (lpv), the sequence and origin, the time, the protocol number, the frame type and the local key.
 */
public class ControlParams {
    private JSONObject data;
    private String devId;
    private String lpv;
    private int sequence;
    private int origin;
    private long timestamp;
    private int protocol;
    private int type;
    private String localKey;

    public ControlParams setData(JSONObject data) {
        this.data = data;
        return this;
    }

    public ControlParams setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    /** The version of the device's local protocol (the gateway's version). */
    public ControlParams setVersion(String version) {
        this.lpv = version;
        return this;
    }

    public ControlParams setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    public ControlParams setOrigin(int origin) {
        this.origin = origin;
        return this;
    }

    public ControlParams setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public ControlParams setProtocol(int protocol) {
        this.protocol = protocol;
        return this;
    }

    public ControlParams setType(int type) {
        this.type = type;
        return this;
    }

    public ControlParams setLocalKey(String localKey) {
        this.localKey = localKey;
        return this;
    }

    public JSONObject getData() {
        return data;
    }

    public String getDevId() {
        return devId;
    }

    public String getLpv() {
        return lpv;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    /** The control's protocol number (the request builders' flags). */
    public int getStatus() {
        return protocol;
    }

    /** The device's local key, which the request builders encrypt and sign with. */
    public String getUrl() {
        return localKey;
    }

    /** Where the control comes from (the frame's source). */
    public int getDataType() {
        return origin;
    }

    /** The control's sequence number. */
    public int getVersion() {
        return sequence;
    }
}
