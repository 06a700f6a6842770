package mvvm.capability.dialog

import mvvm.capability.CapabilityAware

/** Returns the first provider of this object that is a [DialogCapability], or null. */
fun CapabilityAware.findDialogProvider(): DialogCapability? {
    // Null when the provider list is absent; the first matching provider wins.
    return providerList?.providers?.firstOrNull {
        it is DialogCapability
    } as? DialogCapability
}
