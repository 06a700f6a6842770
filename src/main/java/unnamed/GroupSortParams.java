package unnamed;

/**
 * A social group to put on top of the resident's list, or back.
 */
public class GroupSortParams {
    private String blockId;
    private String socialGroupId;
    private boolean top;

    public GroupSortParams(String blockId, String socialGroupId, boolean top) {
        this.blockId = blockId;
        this.socialGroupId = socialGroupId;
        this.top = top;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getSocialGroupId() {
        return socialGroupId;
    }

    public boolean isTop() {
        return top;
    }
}
