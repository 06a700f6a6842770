package unnamed;

/**
 * Gender values used by MemberRequest.
 */
public enum MemberType {
    UNKNOWN,
    MALE,
    FEMALE
}
