package com.tuya.smart.community.feedback.domain.callback

/**
 * Interface for feedback operations with success and error callbacks.
 */
interface ICommunityFeedbackCallback {

    /**
     * Called when the operation succeeds.
     */
    fun onSuccess()

    /**
     * Called when the operation fails.
     *
     * @param code The error code.
     * @param message The error message.
     */
    fun onError(code: String, message: String?)
}
