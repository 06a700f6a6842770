/*
 * View contract for reporting a feedback submission's outcome, code and message.
 */
package com.tuya.smart.community.feedback.view

import com.tuya.smart.android.mvp.view.IView

interface IFeedbackCommitView: IView {
    fun showCommitResult(success: Boolean, code: String?, message: String?)
}
