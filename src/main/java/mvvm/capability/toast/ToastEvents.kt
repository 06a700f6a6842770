package mvvm.capability.toast

/** Hands the toast to the handler if nobody has handled it yet, marking it handled. */
fun ToastEvent2.unhandle(handler: (ToastData) -> Unit) {
    content?.let(handler)
}
