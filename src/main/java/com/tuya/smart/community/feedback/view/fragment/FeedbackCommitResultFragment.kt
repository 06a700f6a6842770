package com.tuya.smart.community.feedback.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.tuya.smart.community.feedback.R

/**
 * 反馈提交结果页面 Fragment。
 */
class FeedbackCommitResultFragment : Fragment() {

    /**
     * 构建并返回反馈结果页面视图。
     *
     * @param inflater LayoutInflater，用于加载布局。
     * @param container ViewGroup?，父容器，可为空。
     * @param savedInstanceState Bundle?，页面恢复所需的状态信息。
     * @return View 当前 Fragment 的根视图。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.feedback_fragment_commit_result, container, false)
        // The layout is shown as is; no views are bound and no listeners are set.
        return view
    }
}
