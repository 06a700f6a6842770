package unnamed;

/** A device call message's type, by the number the message carries. */
public enum DeviceStatusCode {
    UNKNOWN(-1),
    DEVICE_CALLING(1),
    APP_CALLING(2),
    DEVICE_CALL_CANCEL(3),
    DEVICE_CALL_TIMEOUT(4),
    DEVICE_CALL_HANGUP(5),
    DEVICE_CALL_OTHER_APP_ANSWER(6),
    TALKING_TIMEOUT(7);

    private final int value;

    DeviceStatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
