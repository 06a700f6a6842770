/*
 * Lists security mode states with integer codes 1 to 3, returned by getValue.
 */
package unnamed;

public enum SecurityModeStatus {

    // 正常，1
    Normal(1),
    // 过时，2
    Outdated(2),
    // 禁用，3
    Forbid(3);


    private int value;

    private SecurityModeStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
