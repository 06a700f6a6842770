package com.tuya.community.base.mvvm

/**
 * The state of one load a screen shows: under way, done with its data, or failed with a message.
 */
sealed class UiState<out T> {
    /** The data of a finished load; none for the other states. */
    open val data: T? get() = null

    /** The message of a failed load; none for the other states. */
    open val message: String? get() = null

    class Loading<T> : UiState<T>()

    class Success<T>(override val data: T?) : UiState<T>()

    open class Error<T>(override val message: String?) : UiState<T>()

    /** A failed load, under the name the neighbour screens give it. */
    class Failure<T>(message: String?) : Error<T>(message)
}
