package unnamed;

/**
 * No explicit codes, so anything stored by ordinal depends on this order.
 */
public enum AuditStatus {

    // 待审核
    Pending,

    // 审核通过
    Pass,

    // 审核未通过
    Failure,

    // 迁出
    MovedOut,
}
