package unnamed;

/** A resident's standing in the current house. */
public enum MemberStatus {
    NORMAL, PENDING, FAILURE, MOVE_OUT, GUEST
}
