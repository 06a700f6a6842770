package unnamed;

/** The states of a rental: waiting for review, on offer, taken off, rejected. */
public enum HouseState {
    AUDIT(1),
    UP(2),
    DOWN(3),
    REJECT(4);

    private final int value;

    HouseState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** An unknown value counts as taken off. */
    public static HouseState getTypeByValue(int value) {
        for (HouseState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return DOWN;
    }
}
