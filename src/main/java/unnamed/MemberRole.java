package unnamed;

/**
 * Outcomes of a member request: pending, success or fail.
 */
public enum MemberRole {
    PENDING,
    SUCCESS,
    FAIL;
}
