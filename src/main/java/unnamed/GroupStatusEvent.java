package unnamed;

/** A change of a group that MQTT tells: type 0 the group was removed, 1 it was added, 2 its details changed. */
public class GroupStatusEvent {
    private final long groupId;
    private final int type;

    public GroupStatusEvent(long groupId, int type) {
        this.groupId = groupId;
        this.type = type;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getType() {
        return type;
    }
}
