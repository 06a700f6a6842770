package unnamed;

/** The values a door station request names. */
public class AccessCheckParams {
    private final String communityId;
    private final String roomId;
    private final String deviceId;
    /** The door station's serial number, where the caller knows it. */
    private String sn;

    public AccessCheckParams(String communityId, String roomId, String deviceId) {
        this.communityId = communityId;
        this.roomId = roomId;
        this.deviceId = deviceId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSn() {
        return sn;
    }
}
