/*
 * Maps each member role to a fixed integer code, read back through getValue.
 */
package unnamed;

public enum MemberRole {
    UNKNOWN(-999),
    CUSTOM(-1),
    MEMBER(0),
    ADMIN(1),
    OWNER(2);
    private int value;

    MemberRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
