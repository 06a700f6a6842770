package unnamed;

/**
 * The outcome of a community MVVM base screen's request, as its `when` tables (base.mvvm *Mapping) branch on it.
 */
public enum ResultStatus {
    SUCCESS, ERROR, ALARM
}
