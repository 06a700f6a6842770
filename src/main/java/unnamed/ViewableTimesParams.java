/*
 * Holds a community id, device id and sn, all final and set once in the constructor, so an
 * instance never changes after it is built.
 */
package unnamed;

/** The values a door station request names. */
public class ViewableTimesParams {
    private final String communityId;
    private final String deviceId;
    private final String sn;

    public ViewableTimesParams(String communityId, String deviceId, String sn) {
        this.communityId = communityId;
        this.deviceId = deviceId;
        this.sn = sn;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSn() {
        return sn;
    }
}
