package mvvm.capability.util

/** A started request or shown dialog that can be called off. */
interface Cancelable {
    fun cancel()
}
