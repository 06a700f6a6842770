/*
 * Two join types with the integer codes 1 and 2.
 */
package unnamed;

public enum JoinType {
    ENTIRE(1),
    JOINT(2);

    JoinType(int value) {
        this.value = value;
    }

    private int value;

    public int getValue() {
        return value;
    }

    public static JoinType getTypeByValue(int value) {
        // Every code except 2, including 0, negatives and unknown values, maps to ENTIRE.
        if (value != 2) {
            return ENTIRE;
        } else {
            return JOINT;
        }
    }
}
