package unnamed;

/**
 * What a sort answer's item is: a device or a group. The numbers are this build's own (no file gives them); nothing
 * of the build sends them yet (GroupManager.sortDevInHome sends the bizType "device").
 */
public enum RoomItemType {
    DEVICE(1),
    GROUP(2);

    private final int type;

    RoomItemType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
