package unnamed;

/** A device call message's type, by the number the message carries. */
public enum DeviceStatusCode {
    UNKNOWN(-1);

    private final int value;

    DeviceStatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
