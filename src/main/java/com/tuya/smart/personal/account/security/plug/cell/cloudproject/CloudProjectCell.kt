/*
 * Decides whether a security-page cell should appear by asking the requester for the account's
 * cloud project list, and renders the cell as a nested RecyclerView whose single group is wired
 * through ArcherListManager. loadProjects suspends until ResultCallback resumes it with true only
 * for a non-empty list. bindContext must run before showMessage can show anything, because the
 * stored context is the only source for the dialog. After a successful result for request code
 * 150, the cell shows a delayed message and asks its listener to refresh it. onDestroy tears down
 * the requester, the handler's pending posts and any open dialog.
 */
package com.tuya.smart.personal.account.security.plug.cell.cloudproject

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.archer.ArcherListManager
import com.tuya.smart.archer.api.bean.ArcherConfigGroupData
import com.tuya.smart.api.MicroContext
import com.tuya.smart.personal.account.security.plug.R
import com.tuya.smart.personal.account.security.plug.cell.base.BaseArcherCell
import com.tuya.smart.personal.cloud.project.bean.CloudProjectBean
import com.tuya.smart.uispecs.component.LoadingDialogUtils
import unnamed.BusinessRequester
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Cloud project cell for the security page
 */
class CloudProjectCell : BaseArcherCell<CloudProjectCell.ViewHolder>() {

    /**
     * Kept from bindContext; while it is null, showMessage silently does nothing.
     */
    private var context: Context? = null

    private val requester = BusinessRequester()

    /**
     * Created on first use; onDestroy also touches it, so it may be created only to be torn down.
     */
    private val handler: SafeHandler by lazy { SafeHandler() }

    private fun showMessage(content: String) {
        // Both delays count from the same call, so the dialog opens at 500 ms, is dismissed at
        // 2000 ms and stays up about 1.5 s.
        context?.let { ctx ->
            handler.postDelayed({ showToast(ctx, content) }, 500)
            handler.postDelayed({ hideToast() }, 2000)
        }
    }

    private fun showToast(context: Context, content: String) {
        LoadingDialogUtils.show(context, content)
    }

    private fun hideToast() {
        LoadingDialogUtils.dismiss()
    }

    // The cell is only shown when the account has at least one cloud project
    override suspend fun loadProjects(): Boolean {
        // Bridges the callback-style request into a suspend call, so the coroutine waits until
        // ResultCallback resumes it with the answer.
        return suspendCoroutine { cont ->
            requester.requestProjectList(ResultCallback(cont))
        }
    }

    override fun bindContext(context: Context?) {
        super.bindContext(context)
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent)
    }

    // Nothing to bind; the nested list is set up when the holder is created
    override fun onBindViewHolder(viewHolder: ViewHolder) {
    }

    /**
     * The item view is a freshly built RecyclerView rather than an inflated layout.
     */
    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(buildView(parent)) {
        companion object {
            private fun buildView(parent: ViewGroup): RecyclerView {
                return RecyclerView(parent.context).apply {
                    // Fills the width, and its height wraps the content so the nested list grows
                    // to show all its rows inside the outer list.
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )

                    // Leaves scrolling to the outer list, so this inner list does not capture
                    // flings.
                    isNestedScrollingEnabled = false
                    // The focusable property that takes View.NOT_FOCUSABLE exists only from API
                    // 26, hence the guard; on older devices focus stays at its default.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        focusable = View.NOT_FOCUSABLE
                    }

                    (context as? Activity)?.let {
                        // Wiring happens only when the parent's context is an Activity; otherwise
                        // the holder keeps an unwired, empty RecyclerView.
                        ArcherListManager.Builder()
                            .setActivity(it)
                            .setRecyclerView(this)
                            .setGroups(
                                mutableListOf(
                                    ArcherConfigGroupData().apply {
                                        // The group holds one header and exactly one item entry.
                                        name = "personal_account_security_cloud_project_group"
                                        header = ArcherConfigGroupData.Header().apply {
                                            cellType = "personal_account_security_cloud_project_header"
                                        }
                                        items = mutableListOf(
                                            ArcherConfigGroupData.Items().apply {
                                                cellType = "personal_account_security_cloud_project_item"
                                            }
                                        )
                                    }
                                )
                            )
                            .build()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code together with RESULT_OK triggers the message and the refresh;
        // cancelled or other results are ignored.
        if (requestCode == 150) {
            if (Activity.RESULT_OK == resultCode) {
                showMessage(MicroContext.getApplication().getString(R.string.ty_unbind_success))
                getCellListener().refresh(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        requester.onDestroy()
        // Pending posts are cleared before hideToast runs, so a delayed showToast cannot reopen
        // the dialog afterwards.
        handler.removeCallbacksAndMessages(null)
        handler.destroy()
        hideToast()
    }

    private class ResultCallback(private val continuation: Continuation<Boolean>) :
        Business.ResultListener<ArrayList<CloudProjectBean>> {

        override fun onSuccess(response: BusinessResponse?, data: ArrayList<CloudProjectBean>?, cache: String?) {
            // Resumes with true for one or more projects; a null list and an empty list both
            // resume with false.
            continuation.resumeWith(Result.success(data.isNullOrEmpty().not()))
        }

        override fun onFailure(response: BusinessResponse?, data: ArrayList<CloudProjectBean>?, cache: String?) {
            // A failed request resumes with false rather than an exception, so the caller of
            // loadProjects never receives an error.
            continuation.resumeWith(Result.success(false))
        }
    }
}
