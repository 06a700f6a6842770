package unnamed

/** The pairing's log lines. */
object ActivatorLog {
    fun log(message: String) {
        Logger.log("Activator", message)
    }
}
