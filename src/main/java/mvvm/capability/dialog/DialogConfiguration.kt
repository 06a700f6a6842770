/*
 * Holds dialog factories as a capability configuration; merging with another dialog configuration
 * concatenates their lists, and any other kind is ignored.
 */
package mvvm.capability.dialog

import mvvm.capability.CapabilityConfiguration

class DialogConfiguration(
    private val dialogFactories: List<DialogFactory>
) : CapabilityConfiguration {

    override fun merge(conf: CapabilityConfiguration): CapabilityConfiguration {
        return if (conf !is DialogConfiguration) {
            this
        } else {
            // The incoming factories come first: A.merge(B) yields B's factories followed by A's.
            DialogConfiguration(conf.dialogFactories + dialogFactories)
        }
    }

    fun getDialogFactories(): List<DialogFactory> {
        return dialogFactories
    }
}
