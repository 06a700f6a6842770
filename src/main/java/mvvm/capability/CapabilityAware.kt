package mvvm.capability

/** Something that capabilities are installed for: a screen, or the view model bound to it. */
interface CapabilityAware {
    /** Null until a screen installs its capabilities. */
    val capabilityManager: CapabilityManager?

    /** The providers of this object, under the name the lookups use. */
    val providerList: CapabilityManager?
        get() = capabilityManager
}
