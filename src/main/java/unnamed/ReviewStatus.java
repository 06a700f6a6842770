/*
 * Holds the three review states with integer codes and fixed display text. convert maps 0 to
 * WAITING and 1 to PASS; any other value, including negatives or 3, becomes DENY.
 */
package unnamed;

public enum ReviewStatus {
    /**
     * 待审核
     */
    WAITING(0,"认证中"),
    /**
     * 通过
     */
    PASS(1, "已认证"),
    /**
     * 不通过
     */
    DENY(2,"审核不通过");

    private int value;
    private String desc;

    ReviewStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public static ReviewStatus convert(int value){
        if (value == 0){
            return WAITING;
        }else if (1 == value){
            return PASS;
        }else {
            return DENY;
        }
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
