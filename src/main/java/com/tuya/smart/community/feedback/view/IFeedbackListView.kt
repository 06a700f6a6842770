/*
 * View contract showing feedback records, as a fresh list or an appended page.
 */
package com.tuya.smart.community.feedback.view

import com.tuya.smart.android.mvp.view.IView
import unnamed.FeedbackRecordBean

interface IFeedbackListView: IView {
    fun showFeedbackList(list: List<FeedbackRecordBean>, isLoadMore: Boolean)
}
