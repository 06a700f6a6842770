package mvvm.capability.toast

/** How long a toast shows (ToastCapability maps LONG to a long toast, the rest to a short one). */
enum class ToastDuration { SHORT, LONG }
