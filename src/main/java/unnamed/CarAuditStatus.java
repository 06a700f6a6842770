package unnamed;

/** The payment of a monthly card order. */
public enum CarAuditStatus {
    PENDING,
    SUCCESS,
    FAIL,
    CANCEL_AUTO,
    CANCEL_MANUAL
}
