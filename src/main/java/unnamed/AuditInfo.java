package unnamed;

/**
 * Same first three constants as AuditStatus, but without MovedOut.
 */
public enum AuditInfo {

    // 待审核
    Pending,

    // 审核通过
    Pass,

    // 审核未通过
    Failure,
}
