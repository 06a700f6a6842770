package mvvm.capability

/**
 * One capability of a screen (dialogs, toasts, permissions, ...). The manager attaches it to its host; the
 * configuration in force is taken at attach from [getConfiguration].
 */
abstract class CapabilityProvider {
    private var host: CapabilityHost? = null

    private var configuration: CapabilityConfiguration? = null

    open fun attach(host: CapabilityHost) {
        this.host = host
        configuration = getConfiguration()
        onAttach(host)
    }

    open fun detach(host: CapabilityHost) {
        onDetach(host)
        this.host = null
    }

    open fun onAttach(host: CapabilityHost) {}

    open fun onDetach(host: CapabilityHost) {}

    open fun getDefaultConfiguration(): CapabilityConfiguration? = null

    open fun getConfiguration(): CapabilityConfiguration? = getDefaultConfiguration()

    fun getHost(): CapabilityHost? = host

    /** The host, under the name the image pick reads its context and owner by. */
    fun getContext(): CapabilityHost? = host

    fun configurationAs(): CapabilityConfiguration? = configuration

    inline fun <reified T : CapabilityConfiguration> getCurrentConfiguration(): T? = configurationAs() as? T

    inline fun <reified T : CapabilityConfiguration> getActiveConfiguration(): T = requireNotNull(getCurrentConfiguration<T>())
}
