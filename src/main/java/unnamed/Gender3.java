/*
 * Gender of a member; HouseMemberMapper falls back to UNKNOWN.
 */
package unnamed;

/**
 * 性别
 */

public enum Gender3 {
    UNKNOWN,
    MALE,
    FEMALE;

    private Gender3() {
    }
}
