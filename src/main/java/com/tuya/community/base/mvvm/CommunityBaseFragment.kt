package com.tuya.community.base.mvvm

import androidx.fragment.app.Fragment
import com.tuya.smart.utils.ToastUtils

/**
 * The community's base fragment: its page name, toasts of each kind, the loading state, an operation's outcome
 * and finishing its screen.
 */
abstract class CommunityBaseFragment : Fragment() {

    protected open fun getPageName(): String = javaClass.simpleName

    open fun setLoading(loading: Boolean) {
        onLoadingStateChanged(loading)
    }

    open fun onLoadingStateChanged(loading: Boolean) {
    }

    open fun showSuccessToast(text: String?) = toast(text)

    open fun showErrorToast(text: String?) = toast(text)

    open fun showInfoToast(text: String?) = toast(text)

    open fun handleStatus(status: Status2) {
        if (!status.success) {
            showErrorToast(status.message)
        }
    }

    open fun finishActivity() {
        activity?.finish()
    }

    private fun toast(text: String?) {
        val context = context
        if (context != null && !text.isNullOrEmpty()) {
            ToastUtils.showToast(context, text)
        }
    }
}
