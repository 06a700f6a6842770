package com.tuya.community.base.mvvm

/**
 * The state of one load a screen shows: under way, done with its data, or failed with a message.
 */
sealed class UiState<out T> {
    class Loading<T> : UiState<T>()

    class Success<T>(val data: T?) : UiState<T>()

    class Error<T>(val message: String?) : UiState<T>()
}
