/*
 * Carries a permission requester as a capability configuration that can be merged with others.
 */
package mvvm.capability.permission

import mvvm.capability.CapabilityConfiguration

class PermissionConfiguration(val requester: PermissionRequester) : CapabilityConfiguration {

  override fun merge(conf: CapabilityConfiguration): CapabilityConfiguration {
    // A non-permission argument leaves this unchanged; otherwise the argument's requester replaces
    // ours.
    return if (conf !is PermissionConfiguration) this else PermissionConfiguration(conf.requester)
  }
}
