package mvvm.capability

/** A capability's settings; a screen's own configuration merges into the default one. */
interface CapabilityConfiguration {
    fun merge(conf: CapabilityConfiguration): CapabilityConfiguration
}
