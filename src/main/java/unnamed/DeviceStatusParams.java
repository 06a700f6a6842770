/*
 * Carries the community id, room id, device id and sn of a door station request; all four are set
 * once in the constructor and only read after that.
 */
package unnamed;

/** The values a door station request names. */
public class DeviceStatusParams {
    private final String communityId;
    private final String roomId;
    private final String deviceId;
    private final String sn;

    public DeviceStatusParams(String communityId, String roomId, String deviceId, String sn) {
        this.communityId = communityId;
        this.roomId = roomId;
        this.deviceId = deviceId;
        this.sn = sn;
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
