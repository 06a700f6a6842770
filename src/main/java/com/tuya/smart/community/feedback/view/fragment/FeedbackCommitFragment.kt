/*
 * Collects a feedback type, up to 300 characters of text and any chosen pictures, then passes them
 * to a lazily created FeedbackCommitPresenter for submission. onCreateView finds the views, builds
 * a multi-select ChoosePicHelper and binds the listeners. onAttach keeps the host as an
 * IFeedbackListener when it implements that interface. Each change to the chosen type or the text
 * re-checks the submit button. Picture results and permission results go to the helper, and each
 * commit result is passed to the host listener.
 */
package com.tuya.smart.community.feedback.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.community.feedback.R
import com.tuya.smart.community.feedback.listener.IFeedbackListener
import com.tuya.smart.community.feedback.view.IFeedbackCommitView
import com.tuya.smart.uispecs.component.AdaptiveItemView
import com.tuya.smart.uispecs.component.loadingButton.LoadingButton
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuyasmart.stencil.base.fragment.BaseFragment

import kotlin.Lazy

import unnamed.ChoosePicConfig
import unnamed.ChoosePicHelper
import unnamed.FeedbackCommitPresenter
import unnamed.FeedbackType
import unnamed.LoadingDialogUtils
import unnamed.ToastUtils
import unnamed.ViewClickUtils

/**
 * 反馈提交界面 Fragment。
 *
 * 封装反馈类型选择、内容输入、图片选择与提交过程的 UI 展示。
 */
class FeedbackCommitFragment : BaseFragment(), IFeedbackCommitView {

    /** 选中图片列表区域。 */
    private lateinit var rvSelectPic: RecyclerView
    /** 反馈类型选择项。 */
    private lateinit var itemViewSelectType: AdaptiveItemView
    /** 反馈内容输入框。 */
    private lateinit var etFeedbackContent: EditText
    /** 反馈提交按钮。 */
    private lateinit var btnCommit: LoadingButton
    /** 已输入字数提示。 */
    private lateinit var tvInputLength: TextView

    /**
     * Created in onCreateView, so onActivityResult and onRequestPermissionsResult, which use it,
     * need the view to have been created first.
     */
    private lateinit var choosePicHelper: ChoosePicHelper

    /**
     * Stays null when the host does not implement IFeedbackListener, and commit results are then
     * dropped.
     */
    private var feedbackListener: IFeedbackListener? = null

    /** 当前选中的反馈类型。 */
    private var feedbackType: FeedbackType = FeedbackType.UNKNOWN

    /** 延迟初始化页面对应的 [FeedbackCommitPresenter]。 */
    private val presenterLazy: Lazy<FeedbackCommitPresenter> = lazy { FeedbackCommitPresenter(this) }

    /**
     * 构建 Fragment 视图，并在内部初始化控件状态与事件监听。
     *
     * @param inflater LayoutInflater，用于加载布局资源。
     * @param container ViewGroup?，父容器，可能为空。
     * @param savedInstanceState Bundle?，页面状态恢复信息。
     * @return View 当前页面最顶层的 View。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.feedback_fragment_commit, container, false)
        rvSelectPic = view.findViewById(R.id.rv_selected_pics)
        tvInputLength = view.findViewById(R.id.tv_input_length)
        itemViewSelectType = view.findViewById(R.id.item_view_select_type)
        etFeedbackContent = view.findViewById(R.id.et_feedback_content)
        btnCommit = view.findViewById(R.id.btn_commit)
        val config = ChoosePicConfig.ChoosePicConfigBuilder()
            .setFileType("feedback_img")
            .setMultiSelect(true)
            .build()

        // The activity is cast to a nullable Activity, so a fragment that is not attached passes
        // null to the helper.
        choosePicHelper = ChoosePicHelper(rvSelectPic, activity as Activity?, config)
        // Initial counter text; the text watcher rewrites it after each edit.
        tvInputLength.text = "0/300"
        // The type is still UNKNOWN at this point, so the button starts disabled.
        updateSubmitButton()
        afterViewCreated()
        bindListeners()
        return view
    }

    /**
     * 将 Host Activity 转换为事件回调。
     *
     * @param context Context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host of any other type gets no submit callback.
        if (context is IFeedbackListener) {
            feedbackListener = context
        }
    }

    /**
     * 注册 UI 事件监听，包括类型选择、提交与内容输入。
     */
    private fun bindListeners() {
        itemViewSelectType.setOnClickListener {
            ViewTrackerAgent.onClick(it)
            showTypeDialog()
        }
        ViewClickUtils.clickWithTrigger(btnCommit, View.OnClickListener {
            ViewTrackerAgent.onClick(it)
            submitFeedback()
        })
        etFeedbackContent.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // For example, typing the 300th character shows the toast and sets the counter to
            // "300/300", while a single character sets it to "1/300" and may enable the button.
            override fun afterTextChanged(s: Editable?) {
                // Text longer than 300 characters (for example, from a paste) is cut back to
                // exactly 300. The delete call fires this watcher again with length 300, so that
                // second pass shows the limit toast and updates the counter and the button.
                if ((s?.length ?: 0) > 300) {
                    s?.delete(300,s.length)
                    return
                }
                // Reaching exactly 300 shows the limit toast.
                if (s?.length == 300) {
                    ToastUtils.showToast(requireContext(), getString(R.string.ty_community_service_feedback_input_limit,300))
                }
                tvInputLength.text = "${s?.length}/300"
                updateSubmitButton()
            }
        })
    }


    private fun showTypeDialog() {
        // The order of these items must match the position mapping in onChoose: index 0 is a
        // complaint and index 1 is praise.
        val items = arrayOf(
            getString(R.string.ty_community_service_feedback_type_complaint),
            getString(R.string.ty_community_service_feedback_type_praise),
        )
        FamilyDialogUtils.showBottomChooseDialog(
            context,
            "",
            getString(R.string.ty_community_service_feedback_select_type),
            items,
            object : FamilyDialogUtils.SingleChooseListener {
                override fun onChoose(position: Int) {
                    itemViewSelectType.setTitle(items[position])
                    // Any position other than 0 or 1 resets the type to UNKNOWN, which disables
                    // the submit button.
                    feedbackType = when(position) {
                        0 -> FeedbackType.COMPLAINT
                        1 -> FeedbackType.PRAISE
                        else -> FeedbackType.UNKNOWN
                    }
                    updateSubmitButton()
                }

                override fun onCancelClick() {
                }

            })
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded without filtering on requestCode.
        choosePicHelper.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result is forwarded unchanged, with no check of requestCode.
        choosePicHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun updateSubmitButton() {
        // The button is enabled only when a known type is chosen and the text is not blank after
        // trimming. For example, "  " with PRAISE stays disabled, while "ok" with COMPLAINT is
        // enabled.
        btnCommit.isEnabled = if (feedbackType == FeedbackType.UNKNOWN) {
            false
        } else {
            (etFeedbackContent.text.toString().trim().isNotEmpty())
        }
    }

    /**
     * 校验输入内容后触发反馈提交。
     */

    private fun submitFeedback() {
        // The trimmed text is what gets sent. A whitespace-only entry returns without calling the
        // presenter, which repeats the button rule as a guard.
        val content = etFeedbackContent.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            return
        }
        // Reading presenter here constructs the FeedbackCommitPresenter on the first submit.
        presenter.submitFeedback(feedbackType, content, collectPicPaths())
    }

    /**
     * 聚合用户选择的图片。
     *
     * @return List<String> 图片临时文件 ID 集合。
     */
    private fun collectPicPaths(): List<String> {
        // A null result from the helper gives an empty list rather than an error.
        val paths = choosePicHelper.getSelectedPics()
        val finalList = ArrayList<String>()
        paths?.let { list ->
            list.forEach {
                // Each entry is the picture's picTmpFileId, not a file path.
                finalList.add(it.picTmpFileId)
            }
        }
        return finalList
    }

    /**
     * 处理提交结果反馈。
     *
     * @param success Boolean 是否提交成功。
     * @param message String? 结果提示信息。
     */
    override fun showCommitResult(success: Boolean, message: String?, fellow: String?) {
        // The success flag and the messages are ignored, so the host is notified after a failed
        // commit as well as a successful one.
        feedbackListener?.onFeedbackSubmitted()
    }

    override fun showLoading() {
        LoadingDialogUtils.showLoadingDialog(activity)
    }

    override fun hideLoading() {
        LoadingDialogUtils.hideLoadingDialog()
    }

    override fun getPageName(): String {
        return "FeedbackCommitFragment"
    }

    /**
     * Each read returns the same lazily built instance, which is created on first access with this
     * fragment as its view.
     */
    private val presenter: FeedbackCommitPresenter
        get() = presenterLazy.value

    /**
     * 在 View 构建完成后调用，当前为空实现。
     */
    private fun afterViewCreated() {}

}
