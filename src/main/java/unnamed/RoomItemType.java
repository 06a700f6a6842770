package unnamed;

/**
 * What a sort answer's item is: a device or a group. The numbers are this build's own (no file gives them); the app
 * sends them as bizType and the cloud answers with the same.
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
