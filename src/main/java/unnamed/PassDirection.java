/*
 * Holds the two pass directions with their integer codes and fixed display text. convert maps 2 to
 * EXIT and every other value, 1 or unknown, to ENTRY through the shared default case.
 */
package unnamed;

public enum PassDirection {
    /**
     * 进场
     */
    ENTRY(1, "进场"),
    /**
     * 出场
     */
    EXIT(2, "出场");

    private int value;
    private String desc;

    PassDirection(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    public static PassDirection convert(int value) {
        switch (value) {
            case 1:
            default:
                return ENTRY;
            case 2:
                return EXIT;
        }
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }


}
