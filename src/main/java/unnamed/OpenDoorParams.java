/*
 * Holds a door station request's community, room and device ids, set once in the constructor with
 * no checks, so nulls are kept as given.
 */
package unnamed;

/** The values a door station request names. */
public class OpenDoorParams {
    private final String communityId;
    private final String roomId;
    private final String deviceId;

    public OpenDoorParams(String communityId, String roomId, String deviceId) {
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
}
