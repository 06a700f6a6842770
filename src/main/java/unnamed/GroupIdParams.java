package unnamed;

/**
 * A social group of a community, for the cloud's group actions (join, close, delete).
 */
public class GroupIdParams {
    private String blockId;
    private String socialGroupId;

    public GroupIdParams(String blockId, String socialGroupId) {
        this.blockId = blockId;
        this.socialGroupId = socialGroupId;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getSocialGroupId() {
        return socialGroupId;
    }
}
