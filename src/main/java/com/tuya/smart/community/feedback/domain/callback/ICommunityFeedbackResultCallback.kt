package com.tuya.smart.community.feedback.domain.callback

/**
 * Interface for feedback operations with result data.
 *
 * @param T The type of result data.
 */
interface ICommunityFeedbackResultCallback<T> {
    /**
     * Called when the operation succeeds with result data.
     *
     * @param result The result data.
     */
    fun onSuccess(result: T?)

    /**
     * Called when the operation fails.
     *
     * @param code The error code.
     * @param message The error message.
     */
    fun onError(code: String, message: String?)
}
