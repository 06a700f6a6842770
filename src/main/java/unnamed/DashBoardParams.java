package unnamed;

/** Whose dashboard readings are asked: the house, the kind of readings, and the community (may be null). */
public class DashBoardParams {
    private final long houseId;
    private final int dashBoardType;
    private final String communityId;

    public DashBoardParams(long houseId, int dashBoardType, String communityId) {
        this.houseId = houseId;
        this.dashBoardType = dashBoardType;
        this.communityId = communityId;
    }

    public long houseId() {
        return houseId;
    }

    public int dashBoardType() {
        return dashBoardType;
    }

    public String communityId() {
        return communityId;
    }
}
