package unnamed;

/** Which way a rental faces. */
public enum Orientation {
    EAST(1),
    SOUTH(2),
    WEST(3),
    NORTH(4);

    private final int value;

    Orientation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** An unknown value counts as north. */
    public static Orientation getTypeByValue(int value) {
        for (Orientation orientation : values()) {
            if (orientation.value == value) {
                return orientation;
            }
        }
        return NORTH;
    }
}
