package unnamed;

/** Posted on the SDK's event bus to open a group's panel. */
public class GroupJumpEventModel {
    private final long groupId;

    public GroupJumpEventModel(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }
}
