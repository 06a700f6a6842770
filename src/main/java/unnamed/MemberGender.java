/*
 * A member's gender: male, female, or UNKNOWN when neither is known.
 */
package unnamed;

public enum MemberGender {
    UNKNOWN,
    MALE,
    FEMALE
}
