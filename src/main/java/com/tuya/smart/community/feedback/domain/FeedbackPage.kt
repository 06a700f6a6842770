package com.tuya.smart.community.feedback.domain

import unnamed.FeedbackInfo

/**
 * One page of the feedback records as the list view model reads it: the records, the number of
 * pages that the total makes, and the total.
 */
class FeedbackPage(
    private val data: List<FeedbackInfo>?,
    private val totalPage: Int,
    private val totalCount: Int
) {
    fun getData(): List<FeedbackInfo>? = data

    fun getTotalPage(): Int = totalPage

    fun getTotalCount(): Int = totalCount
}
