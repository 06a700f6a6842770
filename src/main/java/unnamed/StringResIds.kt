package unnamed

/** The resource keys of the security services' alarm lists. */
object StringResIds {
    /** The kind of alarm a record is; the handling icons and labels do not depend on it. */
    enum class AlarmType
}
