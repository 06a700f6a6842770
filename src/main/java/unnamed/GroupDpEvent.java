package unnamed;

import java.util.Map;

/** The data points a group reports over MQTT: by id as a JSON object, and by code. */
public class GroupDpEvent {
    private final long groupId;
    private final String dps;
    private final Map<String, Object> dpCodes;

    public GroupDpEvent(long groupId, String dps, Map<String, Object> dpCodes) {
        this.groupId = groupId;
        this.dps = dps;
        this.dpCodes = dpCodes;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getDps() {
        return dps;
    }

    public Map<String, Object> getDpCodes() {
        return dpCodes;
    }
}
