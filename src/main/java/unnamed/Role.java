/*
 * Lists member roles with integer codes; Unknown is -999 and Custom -1, the rest run from 0 to 2.
 */
package unnamed;

public enum Role {

    // 未知
    Unknown(-999),

    // 自定义角色
    Custom(-1),

    // 普通成员
    Member(0),

    // 管理员
    Admin(1),

    // 业主
    Owner(2),
    ;


    private int value;

    private Role(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
