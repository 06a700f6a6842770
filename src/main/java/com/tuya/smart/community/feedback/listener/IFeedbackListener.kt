/*
 * Callback an activity implements to learn that feedback was submitted.
 */
package com.tuya.smart.community.feedback.listener

interface IFeedbackListener {
    fun onFeedbackSubmitted()
}
