/*
 * Builds and shows a non-cancelable dialog for commenting on a house keeper. It has a good/bad
 * toggle pair, a flow of selectable labels, a text field with a character counter, and a
 * cancel/submit footer. Switching the toggle swaps the labels between the praise and criticism
 * lists, clears the text and disables submit; selecting at least one label enables submit again.
 * Submitting sends the comment type, selected label codes and text to the view model and observes
 * the returned result. Observers on the view model's error and post-result data each remove
 * themselves after their first change, then report the outcome and ask the listener to refresh.
 * The chosen type and the enabled flag are local variables captured by the listeners, so each call
 * to show keeps its own state.
 */
package com.tuya.smart.community.housekeeper.view

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperCommetLabelResp
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperErrorInfoBean
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperPostCommentResp
import com.tuya.smart.community.housekeeper.view.adapter.HouseKeeperCommentLabelAdapter
import com.tuya.smart.community.housekeeper.view.listener.HouseKeeperInfoMissRefreshListener
import com.tuya.smart.community.housekeeper.view.widget.FlowTagLayoutManager
import com.tuya.smart.community.housekeeper.view.widget.SpaceItemDecoration
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.dialog.CustomDialog
import com.tuya.smart.uispecs.component.dialog.CustomViewContent
import com.tuya.smart.uispecs.component.dialog.DialogFooter
import com.tuya.smart.uispecs.component.util.ClickThrottle
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.SuccessToastUtil
import com.tuya.smart.utils.ToastUtils as ToastUtil
import unnamed.CommentKind as CommentType
import unnamed.DensityUtils as DensityUtils2
import unnamed.HouseKeeperDetailViewModel

object CommentDialogHelper {

    /**
     * blockId, roomId and houseKeeperId are only forwarded unchanged to postComment; labelResp
     * supplies both label lists; when listener is null, refresh requests are skipped.
     */
    fun show(
        context: ComponentActivity,
        blockId: String,
        roomId: String,
        houseKeeperId: String,
        labelResp: HouseKeeperCommetLabelResp,
        vm: HouseKeeperDetailViewModel,
        listener: HouseKeeperInfoMissRefreshListener?
    ) {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_service_comment, null)
        var tvGood = view.findViewById<TextView>(R.id.tv_comment_type_good)
        var tvBad = view.findViewById<TextView>(R.id.tv_comment_type_bad)
        var rvLabel = view.findViewById<RecyclerView>(R.id.rv_comment_label_list)
        var etContent: EditText = view.findViewById<EditText>(R.id.et_comment_content)
        rvLabel.layoutManager = FlowTagLayoutManager()
        // The four spacing values are given in dp and converted to pixels for the current density
        // before being handed to the decoration.
        rvLabel.addItemDecoration(
            SpaceItemDecoration(
                0,
                DensityUtils2.dp2px(context, 4f),
                DensityUtils2.dp2px(context, 8f),
                DensityUtils2.dp2px(context, 4f)
            )
        )
        var adapter = HouseKeeperCommentLabelAdapter(context)
        var tvCount: TextView = view.findViewById<TextView>(R.id.tv_comment_content_count)
        var tvTopTitle: TextView = view.findViewById<TextView>(R.id.tv_comment_top_title)
        rvLabel.adapter = adapter
        // Starts as the good type so it matches the praise list loaded just below; the
        // performClick further down assigns the same value again.
        var commentType = CommentType.COMMENT_GOOD
        adapter.updateLabels(labelResp.praiseList,commentType)
        // An error with code HOUSE_KEEPER_IS_NOT_EXIST opens a confirm dialog whose confirm button
        // asks the listener to refresh; any other error is only toasted with its message.
        val errorObserver = object : Observer<HouseKeeperErrorInfoBean> {
            override fun onChanged(it: HouseKeeperErrorInfoBean?) {
                it?.let {
                    if ("HOUSE_KEEPER_IS_NOT_EXIST".equals(it.errorCode)) {
                        FamilyDialogUtils.showConfirmDialog(
                            context,
                            "",
                            it.errorMsg,
                            context.resources.getString(R.string.ty_community_refresh),
                            "",
                            object : BooleanConfirmAndCancelListener {

                                override fun onConfirm(p0: Any?): Boolean {
                                    listener?.refresh()
                                    return true
                                }

                                override fun onCancel(p0: Any?): Boolean {
                                    return true
                                }
                            })
                    } else {
                        ToastUtil.showToast(context, it.errorMsg)
                    }
                }
                // Runs after any change, including a null value, so this observer reacts at most
                // once per show call.
                vm.getErrorInfo().removeObserver(this)
            }

        }
        vm.getErrorInfo().observe(context, errorObserver)
        // Registered only when a submit actually posts; a non-null result refreshes the caller and
        // shows a success toast, and the observer then detaches itself like the error observer.
        val postObserver = object : Observer<HouseKeeperPostCommentResp?> {
            override fun onChanged(t: HouseKeeperPostCommentResp?) {
                t?.let {
                    listener?.refresh()
                    SuccessToastUtil.show(
                        context, R.string.submit_success_msg
                    )
                }
                vm.getPostResult().removeObserver(this)
            }

        }

        // 确认按钮默认是不可点的
        var agreed = false
        // The footer's confirm handler reads agreed at click time, so the value set later by the
        // label callback and the toggle handlers decides whether a submit happens.
        val dialog =
            DialogFooter(
                context, context.getString(R.string.cancel),
                context.getString(R.string.submit),
                object : BooleanConfirmAndCancelListener {
                    override fun onConfirm(o: Any?): Boolean {
                        // With no label selected, submit returns false without calling the view
                        // model.
                        if (agreed) {
                            // The comment type and label codes are read when the button is
                            // pressed, so they reflect the last toggle and label selection.
                            vm.postComment(
                                blockId,
                                roomId,
                                houseKeeperId,
                                commentType.getType(),
                                adapter.joinSelectedCodes(), etContent.text.toString()
                            )
                                .observe(context, postObserver)
                            return true
                        }
                        return false
                    }

                    override fun onCancel(o: Any?): Boolean {
                        return true
                    }
                }
            )

        // Initial colours: the first colour is the dimmed one because no label is selected yet; of
        // the two colours, only the first changes with agreed, while the second always stays
        // ty_theme_color_b1_n3.
        dialog.setCustomColorEnabled(true)

        dialog.setButtonTextColors(
            context.resources.getColor(R.color.color_1A000000),
            context.resources.getColor(R.color.ty_theme_color_b1_n3)
        )


        // Recomputes agreed on every label tap. For example, selecting one label makes
        // joinSelectedCodes non-empty, so submit turns ty_theme_color_m1; deselecting the last
        // label gives an empty string and the dimmed colour again.
        adapter?.setItemClickCallback(object :
            HouseKeeperCommentLabelAdapter.onItemClickCallback {
            override fun onItemClick() {
                //判断label是否有选中项 有的话高亮提交按钮

                agreed = adapter.joinSelectedCodes().isNotEmpty()
                if (agreed) {
                    dialog.setButtonTextColors(
                        context.resources.getColor(R.color.ty_theme_color_m1),
                        context.resources.getColor(R.color.ty_theme_color_b1_n3)
                    )
                } else {
                    dialog.setButtonTextColors(
                        context.resources.getColor(R.color.color_1A000000),
                        context.resources.getColor(R.color.ty_theme_color_b1_n3)
                    )
                }
            }

        })

        // The early return means tapping the already selected side does not clear the text or
        // reload the labels.
        ClickThrottle.setOnClickListener(tvGood, object : View.OnClickListener {
            override fun onClick(v: View) {
                ViewTrackerAgent.onClick(v)
                if (tvGood.isSelected) {
                    return
                }
                //把gb置为为选中 textcolor设置足 rb为未选中
                tvGood.setSelected(true)
                tvBad.setSelected(false)
                //textview font color
                tvGood.setTextColor(
                    context!!.resources.getColor(
                        R.color.ty_theme_color_b1_n3
                    )
                )
                tvGood.setTypeface(Typeface.DEFAULT)
                tvBad.setTextColor(
                    context!!.resources.getColor(
                        R.color.ty_theme_color_b1_n3
                    )
                )
                tvBad.setTypeface(Typeface.DEFAULT)

                // textview icon drawablelist
                val good: VectorDrawableCompat? = VectorDrawableCompat.create(
                    context!!.resources,
                    R.drawable.shape_house_keeper_comment_good,
                    context!!.theme
                )
                good?.setTint(
                    context.resources.getColor(
                        R.color.color_FF747474
                    )
                )
                tvGood.setCompoundDrawablesRelativeWithIntrinsicBounds(good, null, null, null)
                val bad: VectorDrawableCompat? = VectorDrawableCompat.create(
                    context!!.resources,
                    R.drawable.shape_house_keeper_comment_bad,
                    context!!.theme
                )
                bad?.setTint(
                    context.resources.getColor(
                        R.color.color_FF747474
                    )
                )
                tvBad.setCompoundDrawablesRelativeWithIntrinsicBounds(bad, null, null, null)

                // Always true here after the assignment above; the good side is highlighted with
                // ty_theme_color_m1 and bold text.
                if (tvGood.isSelected) {
                    good?.setTint(
                        context!!.resources.getColor(
                            R.color.ty_theme_color_m1
                        )
                    )
                    tvGood.setTextColor(
                        context!!.resources.getColor(
                            R.color.ty_theme_color_m1
                        )
                    )
                    tvGood.setTypeface(Typeface.DEFAULT_BOLD)
                }

                // Text written for one comment type is dropped when switching to the other. The
                // counter only follows this once the text watcher below is attached.
                etContent.setText("")

                tvTopTitle.setText(
                    context.getString(R.string.ty_house_keeper_evalute) + "·" +
                            context.getString(R.string.ty_house_keeper_praise)
                )

                // The label list is replaced on the next line, so submit is disabled and its
                // colour dimmed until a label from the new list is picked.
                commentType = CommentType.COMMENT_GOOD
                agreed = false
                adapter.updateLabels(labelResp.praiseList,commentType)
                dialog.setButtonTextColors(
                    context.resources.getColor(R.color.color_1A000000),
                    context.resources.getColor(R.color.ty_theme_color_b1_n3)
                )
            }
        })

        // Mirror of the good handler, but it loads the criticism list, uses color_FFF79741 for the
        // highlight and titles the dialog with the criticism string.
        ClickThrottle.setOnClickListener(tvBad, object : View.OnClickListener {
            override fun onClick(v: View) {
                ViewTrackerAgent.onClick(v)
                if (tvBad.isSelected) {
                    return
                }
                //把rb置为为选中 textcolor设置足 gb为未选中
                tvBad.setSelected(true)
                tvGood.setSelected(false)
                //textview font color
                tvGood.setTextColor(
                    context!!.resources.getColor(
                        R.color.ty_theme_color_b1_n3
                    )
                )
                tvGood.setTypeface(Typeface.DEFAULT)
                tvBad.setTextColor(
                    context!!.resources.getColor(
                        R.color.ty_theme_color_b1_n3
                    )
                )
                tvBad.setTypeface(Typeface.DEFAULT)

                // textview icon drawablelist
                val good: VectorDrawableCompat? = VectorDrawableCompat.create(
                    context!!.resources,
                    R.drawable.shape_house_keeper_comment_good,
                    context!!.theme
                )
                good?.setTint(
                    context.resources.getColor(
                        R.color.color_FF747474
                    )
                )
                tvGood.setCompoundDrawablesRelativeWithIntrinsicBounds(good, null, null, null)
                val bad: VectorDrawableCompat? = VectorDrawableCompat.create(
                    context!!.resources,
                    R.drawable.shape_house_keeper_comment_bad,
                    context!!.theme
                )
                bad?.setTint(
                    context.resources.getColor(
                        R.color.color_FF747474
                    )
                )
                tvBad.setCompoundDrawablesRelativeWithIntrinsicBounds(bad, null, null, null)

                if (tvBad.isSelected) {
                    bad?.setTint(
                        context!!.resources.getColor(
                            R.color.color_FFF79741
                        )
                    )
                    tvBad.setTextColor(
                        context!!.resources.getColor(
                            R.color.color_FFF79741
                        )
                    )
                    tvBad.setTypeface(Typeface.DEFAULT_BOLD)
                }

                etContent.setText("")
                tvTopTitle.setText(
                    context.getString(R.string.ty_house_keeper_evalute) + "·" +
                            context.getString(R.string.ty_house_keeper_criticism)
                )

                // From here on, a submit sends the bad type together with codes from the criticism
                // list.
                commentType = CommentType.COMMENT_BAD
                agreed = false
                adapter.updateLabels(labelResp.criticismList,commentType)
                dialog.setButtonTextColors(
                    context.resources.getColor(R.color.color_1A000000),
                    context.resources.getColor(R.color.ty_theme_color_b1_n3)
                )
            }
        })

        // Runs the good handler once to set the initial styling, title and labels, unless the
        // layout already marks tvGood as selected, in which case the handler returns early.
        tvGood.performClick()

        etContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 200. For example, 15 typed characters give
                // "15/200" and a null sequence gives "0/200"; nothing here stops input beyond 200.
                tvCount.setText((s?.length?:0).toString() +"/200")
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The dialog cannot be dismissed with back or by touching outside, so only the footer
        // buttons close it; adjustResize lets the layout shrink when the keyboard opens.
        val commentDialogBuilder = CustomDialog.Builder.newBuilder()
            .setContent(CustomViewContent(context, view)).setFooter(dialog)
            .setCancelable(false).setCanceledOnTouchOutside(false)
            .setAdjustResize(true).setFullWidth(false).build()

        // Shown on the same activity whose lifecycle the error observer and post observer are
        // bound to.
        commentDialogBuilder.show(context)
    }

}
