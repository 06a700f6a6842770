/*
 * Lists the states of a request awaiting a decision, with integer codes 1 to 3 returned by
 * getValue.
 */
package unnamed;

public enum DealState {

    // 1 待处理
    Pending(1),

    // 2 接受
    Accept(2),

    // 3 拒绝
    Reject(3);

    private int value;


    private DealState(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
