/*
 * Member role, each with a fixed integer code, e.g. ADMIN is 1 and UNKNOWN -999.
 */
package unnamed;

/**
 * 家庭成员角色
 */

public enum MemberRole2 {
    UNKNOWN(-999),
    CUSTOM(-1),
    MEMBER(0),
    ADMIN(1),
    OWNER(2);

    private int value;

    MemberRole2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
