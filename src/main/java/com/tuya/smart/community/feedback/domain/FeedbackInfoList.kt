/*
 * Carries a nullable, mutable list of feedback records with a Boolean flag and an integer total.
 */
package com.tuya.smart.community.feedback.domain

data class FeedbackInfoList(
    val data: MutableList<FeedbackRecord>?,
    val hasMore: Boolean,
    val totalRecord: Int
)
