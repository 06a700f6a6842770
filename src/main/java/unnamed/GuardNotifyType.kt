package unnamed

/** The notices a guard sends: when the member leaves home, and when they stay home a long time. */
enum class GuardNotifyType {
    LEAVE_HOME_NOTIFY,
    LONG_TIME_STAY_HOME_NOTIFY
}
