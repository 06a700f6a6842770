package unnamed;

/**
 * The community whose neighbour settings are asked for.
 */
public class CommunityPagedQuery {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
