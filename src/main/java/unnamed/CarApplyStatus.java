package unnamed;

/** Where the property's review of a monthly card application stands. */
public enum CarApplyStatus {
    PENDING,
    PASS,
    REFUSE,
    CANCEL
}
