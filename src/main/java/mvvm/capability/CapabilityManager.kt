package mvvm.capability

/** Holds a screen's capability providers, in the order they are declared, and attaches them to the screen. */
class CapabilityManager(private val declared: List<CapabilityProvider>) {

    val providers: List<CapabilityProvider>?
        get() = declared

    fun providers(): List<CapabilityProvider>? = declared

    fun install(host: CapabilityHost) {
        declared.forEach { it.attach(host) }
    }

    fun uninstall(host: CapabilityHost) {
        declared.forEach { it.detach(host) }
    }
}
