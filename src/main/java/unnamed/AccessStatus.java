/*
 * Lists access decisions, each with the fixed integer code 0, 1 or 2 that getValue returns.
 */
package unnamed;

public enum AccessStatus {

    // 0  待处理
    Waiting(0),

    // 1  允许通过
    Access(1),

    // 2  拒绝通过
    Rejected(2);

    private int value;

    private AccessStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
