/*
 * Holds one finished call as immutable values that are set once in the constructor and then only
 * read through getters; nothing is checked or derived, so each field is exactly what the caller
 * passed.
 */
package unnamed;

/** A finished door station call: who talked, when it began, how long (seconds) and which way. */
public class CallRecord {
    private final String communityId;
    private final String roomId;
    private final String deviceId;
    private final long callTime;
    private final int talkTime;
    private final String direction;

    /**
     * Stores each argument in the order given, with no null or range checks; callTime and
     * direction are kept as the caller gives them.
     */
    public CallRecord(String communityId, String roomId, String deviceId, long callTime, int talkTime, String direction) {
        this.communityId = communityId;
        this.roomId = roomId;
        this.deviceId = deviceId;
        this.callTime = callTime;
        this.talkTime = talkTime;
        this.direction = direction;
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

    public long getCallTime() {
        return callTime;
    }

    public int getTalkTime() {
        return talkTime;
    }

    public String getDirection() {
        return direction;
    }
}
