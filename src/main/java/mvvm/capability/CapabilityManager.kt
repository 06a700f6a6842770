package mvvm.capability

/** Holds a screen's capability providers, in the order they are declared. */
class CapabilityManager(private val declared: List<CapabilityProvider>) {

    val providers: List<CapabilityProvider>?
        get() = declared

    fun providers(): List<CapabilityProvider>? = declared
}
